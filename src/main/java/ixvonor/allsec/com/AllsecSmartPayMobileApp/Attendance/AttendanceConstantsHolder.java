/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

public final class AttendanceConstantsHolder {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

public final class AttendancePlaceholder {
}

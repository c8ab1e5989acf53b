/*
 * Declares no fields or methods, so an instance carries nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

public final class AttendanceTwoEmptyHolder {}

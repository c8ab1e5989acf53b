/*
 * Declares a final class with no fields, methods or behaviour.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

public final class EmployeeEmptyHolderTwo {
}

/*
 * Declares no members; implementers gain only the type.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

public interface ExtendedHoursMarker {
}

/*
 * Declares no methods; implementing it adds only a type.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

public interface NDRequestMarker {
}

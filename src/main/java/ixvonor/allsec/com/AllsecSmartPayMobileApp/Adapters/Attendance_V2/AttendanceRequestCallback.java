/*
 * Host callbacks for cancelling a request, raising a delete alert and loading one status's data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

public interface AttendanceRequestCallback {
    void cencel_Request(String type, String id);
    void delete_Alert(String type);
    void load_Status_Data(String status, String headerName);
}

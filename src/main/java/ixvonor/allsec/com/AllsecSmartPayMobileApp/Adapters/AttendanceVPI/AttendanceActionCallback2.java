/*
 * Callbacks a host screen implements to cancel a request, raise a delete alert, enable select-all
 * and load status data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

public interface AttendanceActionCallback2 {
    void cancel_Request(String str);

    void delete_Alert(String str);

    void enable_Select_All();

    void load_Status_Data(String str, String str2);
}

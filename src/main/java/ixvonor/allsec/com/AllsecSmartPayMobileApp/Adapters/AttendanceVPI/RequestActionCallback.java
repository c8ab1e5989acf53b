/*
 * Callbacks a request list host implements for select-all, delete and cancel prompts, and for
 * loading activity or status data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

public interface RequestActionCallback {
    void enable_Select_All();

    void delete_Alert(String value);

    void cancel_RequestPopup(String first, String second);

    void load_Activity_Data(String first, String second);

    void load_Status_Data(String first, String second);
}

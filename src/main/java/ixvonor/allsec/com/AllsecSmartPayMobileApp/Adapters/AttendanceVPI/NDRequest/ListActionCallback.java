/*
 * Host hooks for select-all, and for deleting or hovering a record by string.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

public interface ListActionCallback {
    void enable_Select_All();

    void delete_record(String str);

    void hover_record(String str);
}

/*
 * Implementer's hooks for select-all and for cancelling, deleting or hovering a record, given
 * strings.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

public interface PastDateActionCallback {
    void enable_Select_All();

    void cancel_record(String str);

    void delete_record(String str);

    void hover_record(String str, String str2);
}

/*
 * Callback contract with two methods: one receives an entry's layout, ids, date, action and
 * status; the other enables select-all.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

import android.widget.LinearLayout;

public interface ApproverActionCallback {

    public void approve_Or_reject_otFuture(LinearLayout view, String Allsec_Et_Id, String Applied_Date, String approve_Or_reject, String[] Allsec_Int_ID, String status);

    public void enable_Select_All();
}

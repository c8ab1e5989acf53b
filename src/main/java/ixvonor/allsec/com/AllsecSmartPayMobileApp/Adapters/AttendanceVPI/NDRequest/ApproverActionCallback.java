/*
 * Host hooks for the approver list: enabling select-all, and an approve-or-reject action taking a
 * layout, strings and an array.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import android.widget.LinearLayout;

public interface ApproverActionCallback {
    void enable_Select_All();

    void approve_Or_reject_otFuture(LinearLayout linearLayout, String str, String str2, String str3, String[] strArr, String str4);
}

/*
 * Implementer's hooks: enabling select-all, and approving or rejecting with a layout, strings and
 * a string array.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

import android.widget.LinearLayout;

public interface OverTimeApproverCallback {
    void enable_Select_All();

    void approve_Or_reject_Attendance(LinearLayout linearLayout, String str, String str2, String str3, String[] strArr, String str4, String str5);
}

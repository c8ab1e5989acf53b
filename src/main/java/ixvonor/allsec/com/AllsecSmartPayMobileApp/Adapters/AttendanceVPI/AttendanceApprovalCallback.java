/*
 * Callbacks a host screen implements to approve or reject attendance, given a layout, several
 * strings and a list, and to enable select-all.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import android.widget.LinearLayout;

import java.util.ArrayList;

public interface AttendanceApprovalCallback {
    void approve_Or_reject_Attendance(LinearLayout linearLayout, String str, String str2, String str3, ArrayList arrayList, String str4);

    void enable_Select_All();
}

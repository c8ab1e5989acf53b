/*
 * Two callbacks: approve_Or_reject_otFuture, which takes a layout, ids, a role, sequence numbers
 * and a flag, and enable_Select_All.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

import android.widget.LinearLayout;

public interface OtApprovalListener {
    void approve_Or_reject_otFuture(LinearLayout ll, String empId, String apprEmpId, String role, String[] seqNo, String flag);

    void enable_Select_All();
}

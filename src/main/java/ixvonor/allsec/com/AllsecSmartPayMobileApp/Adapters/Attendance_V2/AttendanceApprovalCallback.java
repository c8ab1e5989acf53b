package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import android.widget.LinearLayout;

/**
 * Host callbacks for sending an approve-or-reject action on a row's layout and for enabling
 * select-all.
 */
public interface AttendanceApprovalCallback {
    void approve_Or_reject_Attendance(LinearLayout ll, String actionType, String id, String status, String[] selectedIds, String ticketId);
    void enable_Select_All();
}

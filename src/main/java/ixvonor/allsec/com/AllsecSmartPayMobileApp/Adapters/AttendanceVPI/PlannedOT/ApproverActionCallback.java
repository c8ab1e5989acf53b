/*
 * Declares two callbacks: one with no arguments, and one taking a row layout, a request's id, date
 * and status, the status code options and an action string.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

import android.widget.LinearLayout;

public interface ApproverActionCallback {
    void enable_Select_All();

    void approve_Or_reject_otFuture(LinearLayout rootLayout,
                                    String requestId,
                                    String requestDate,
                                    String requestStatus,
                                    String[] statusCodeOptions,
                                    String approvalAction);
}

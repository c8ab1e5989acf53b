/*
 * Callbacks from the future-date overtime approver list: one submits a single decision with its
 * remarks, approver list and two boundary values, and one enables select-all.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import android.widget.LinearLayout;

public interface OverTimeFutureDateApproverCallback {
   void approve_Or_reject_otFuture(LinearLayout layout, String requestId, String status, String remarks, String[] approvers, String startValue, String endValue);

   void enable_Select_All();
}

/*
 * Routes a click to one of two static handlers on OverTimePastDatePendingApprover: index 0 goes to
 * onCancelClick and any other index to onMultipleSubmitClick. One listener class thus serves both
 * buttons, and the clicked view is passed through as is.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import android.view.View;

public final class ApproverClickListener implements View.OnClickListener {
   public final int index;
   public final OverTimePastDatePendingApprover approver;

   public ApproverClickListener(OverTimePastDatePendingApprover approver, int index) {
      this.index = index;
      this.approver = approver;
   }

   @Override
   public final void onClick(View view) {
      int index = this.index;
      OverTimePastDatePendingApprover approver = this.approver;
      switch (index) {
         case 0:
            OverTimePastDatePendingApprover.onCancelClick(approver, view);
            return;
         default:
            OverTimePastDatePendingApprover.onMultipleSubmitClick(approver, view);
            return;
      }
   }
}

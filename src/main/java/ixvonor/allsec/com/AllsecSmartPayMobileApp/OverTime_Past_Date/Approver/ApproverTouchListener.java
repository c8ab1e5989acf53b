/*
 * Sends touch events to OverTimePastDatePendingApprover's static date handlers: index 0 to
 * onFromDateTouch and any other index to onToDateTouch. The handler's boolean is returned
 * unchanged, so the handler decides whether the view consumes the touch.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import android.view.MotionEvent;
import android.view.View;

public final class ApproverTouchListener implements View.OnTouchListener {
   public final int index;
   public final OverTimePastDatePendingApprover approver;

   public ApproverTouchListener(OverTimePastDatePendingApprover approver, int index) {
      this.index = index;
      this.approver = approver;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      int index = this.index;
      OverTimePastDatePendingApprover approver = this.approver;
      switch (index) {
         case 0:
            return OverTimePastDatePendingApprover.onFromDateTouch(approver, view, event);
         default:
            return OverTimePastDatePendingApprover.onToDateTouch(approver, view, event);
      }
   }
}

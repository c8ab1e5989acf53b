/*
 * Turns a row's button click into a call to the approver adapter's approve or reject handler, with
 * the row's request values attached. The constructor chosen fixes the handler: the one taking the
 * holder before the approvers sets mode 0 and approve, and the one taking the approvers first sets
 * mode 1 and reject.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_FutureDate_ApproverListAdapter.OverTimeFutureDateViewHolder;
import android.view.View;

import app.boxes.ObjectBox;

public final class OverTimeFutureDateClickListener implements View.OnClickListener {
   public final int mode;
   public final OverTime_FutureDate_ApproverListAdapter adapter;
   public final OverTimeFutureDateViewHolder holder;
   public final String id;
   public final String remarks;
   public final String status;
   public final String[] approvers;
   /**
    * The box is read when the click happens, not when the listener is made, so the handler gets
    * the latest value; it must hold a String or null, or the cast throws.
    */
   public final ObjectBox callback;

   public OverTimeFutureDateClickListener(OverTime_FutureDate_ApproverListAdapter adapter, OverTimeFutureDateViewHolder holder, String id, String remarks, String status, String[] approvers, ObjectBox callback) {
      this.mode = 0;
      this.adapter = adapter;
      this.holder = holder;
      this.id = id;
      this.remarks = remarks;
      this.status = status;
      this.approvers = approvers;
      this.callback = callback;
   }

   public OverTimeFutureDateClickListener(OverTime_FutureDate_ApproverListAdapter adapter, String[] approvers, OverTimeFutureDateViewHolder holder, String id, String remarks, String status, ObjectBox callback) {
      this.mode = 1;
      this.adapter = adapter;
      this.approvers = approvers;
      this.holder = holder;
      this.id = id;
      this.remarks = remarks;
      this.status = status;
      this.callback = callback;
   }

   @Override
   public final void onClick(View it) {
      switch(this.mode) {
      case 0:
         OverTime_FutureDate_ApproverListAdapter.onApproveClick(this.adapter, this.holder, this.id, this.remarks, this.status, this.approvers, (String) this.callback.value, it);
         break;
      // Any mode other than 0 goes to onRejectClick.
      default:
         OverTime_FutureDate_ApproverListAdapter.onRejectClick(this.adapter, this.holder, this.id, this.remarks, this.status, this.approvers, (String) this.callback.value, it);
      }

   }
}

/*
 * Turns a dialog button press into a call to the approver adapter's confirm or cancel handler,
 * passing the row holder, request values and approver list given at construction. The mode set by
 * the creator picks the handler, and the callback box is read only when the button is pressed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_FutureDate_ApproverListAdapter.OverTimeFutureDateViewHolder;
import android.content.DialogInterface;

import app.boxes.ObjectBox;

// Dispatches a dialog button click to the adapter handler selected by mode
public final class OverTimeFutureDateDialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final OverTime_FutureDate_ApproverListAdapter adapter;
   public final OverTimeFutureDateViewHolder holder;
   public final String id;
   public final String status;
   public final String remarks;
   public final String[] approvers;
   /**
    * Its value is cast to String at press time; anything other than a String or null makes the
    * cast throw.
    */
   public final ObjectBox callback;

   public OverTimeFutureDateDialogClickListener(OverTime_FutureDate_ApproverListAdapter adapter, OverTimeFutureDateViewHolder holder, String id, String status, String remarks, String[] approvers, ObjectBox callback, int mode) {
      this.mode = mode;
      this.adapter = adapter;
      this.holder = holder;
      this.id = id;
      this.status = status;
      this.remarks = remarks;
      this.approvers = approvers;
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface d, int w) {
      // Only mode 0 confirms; mode 1 and every other value cancel, so an unexpected mode falls
      // back to cancelling. The dialog and the pressed button's index are passed on unchanged.
      switch(this.mode) {
      case 0:
         OverTime_FutureDate_ApproverListAdapter.onConfirmDialogClick(this.adapter, this.holder, this.id, this.status, this.remarks, this.approvers, (String) this.callback.value, d, w);
         break;
      case 1:
         OverTime_FutureDate_ApproverListAdapter.onCancelDialogClick(this.adapter, this.holder, this.id, this.status, this.remarks, this.approvers, (String) this.callback.value, d, w);
         break;
      default:
         OverTime_FutureDate_ApproverListAdapter.onCancelDialogClick(this.adapter, this.holder, this.id, this.status, this.remarks, this.approvers, (String) this.callback.value, d, w);
      }

   }
}

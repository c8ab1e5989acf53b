/*
 * Routes touches on the overtime approver row's start, end or time field to the matching adapter
 * handler, with both fields, both boxes and the row position. The first constructor takes mode
 * from its caller; the second fixes mode 0.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import android.view.MotionEvent;
import android.view.View;

import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

public final class OverTimeFutureDateTouchListener implements View.OnTouchListener {
   public final int mode;
   public final OverTime_FutureDate_ApproverListAdapter adapter;
   public final TextInputEditText fromField;
   public final ObjectBox fromTarget;
   public final ObjectBox toTarget;
   public final TextInputEditText toField;
   public final int position;

   public OverTimeFutureDateTouchListener(int position, int mode, OverTime_FutureDate_ApproverListAdapter adapter, TextInputEditText fromField, TextInputEditText toField, ObjectBox fromTarget, ObjectBox toTarget) {
      this.mode = mode;
      this.adapter = adapter;
      this.fromField = fromField;
      this.fromTarget = fromTarget;
      this.toTarget = toTarget;
      this.toField = toField;
      this.position = position;
   }

   /**
    * Takes the same argument types as the first constructor, without mode and in another order; it
    * always routes to onStartFieldTouch.
    */
   public OverTimeFutureDateTouchListener(TextInputEditText fromField, ObjectBox fromTarget, TextInputEditText toField, ObjectBox toTarget, OverTime_FutureDate_ApproverListAdapter adapter, int position) {
      this.mode = 0;
      this.fromField = fromField;
      this.adapter = adapter;
      this.fromTarget = fromTarget;
      this.toTarget = toTarget;
      this.toField = toField;
      this.position = position;
   }

   @Override
   public final boolean onTouch(View v, MotionEvent e) {
      // Mode 0 goes to the start handler, 1 to the end handler and any other value to the time
      // handler. The boolean returned is the handler's, and returning true tells Android the touch
      // was consumed.
      switch(this.mode) {
      case 0:
         return OverTime_FutureDate_ApproverListAdapter.onStartFieldTouch(this.adapter, this.fromField, this.fromTarget, this.toTarget, this.toField, this.position, v, e);
      case 1:
         return OverTime_FutureDate_ApproverListAdapter.onEndFieldTouch(this.adapter, this.fromField, this.fromTarget, this.toTarget, this.toField, this.position, v, e);
      default:
         return OverTime_FutureDate_ApproverListAdapter.onTimeFieldTouch(this.adapter, this.fromField, this.fromTarget, this.toTarget, this.toField, this.position, v, e);
      }
   }
}

/*
 * Forwards a picked time to the overtime approver adapter's from-time or to-time handler, with the
 * two fields, two boxes and row position given at construction. Mode 0 selects the from-time
 * handler, and any other mode selects the to-time handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

public final class OverTimeFutureDateTimeSetListener implements TimePickerDialog.OnTimeSetListener {
   public final int mode;
   public final TextInputEditText hourField;
   public final OverTime_FutureDate_ApproverListAdapter adapter;
   public final ObjectBox dialogTarget;
   public final ObjectBox otherTarget;
   public final TextInputEditText minuteField;
   public final int position;

   public OverTimeFutureDateTimeSetListener(int position, int mode, OverTime_FutureDate_ApproverListAdapter adapter, TextInputEditText hourField, TextInputEditText minuteField, ObjectBox dialogTarget, ObjectBox otherTarget) {
      this.mode = mode;
      this.hourField = hourField;
      this.adapter = adapter;
      this.dialogTarget = dialogTarget;
      this.otherTarget = otherTarget;
      this.minuteField = minuteField;
      this.position = position;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      // hourOfDay comes from TimePicker in 24-hour form, 0 to 23, and is passed on with minute
      // unchanged; every stored field goes to the handler as given.
      switch(this.mode) {
      case 0:
         OverTime_FutureDate_ApproverListAdapter.onFromTimeSet(this.hourField, this.adapter, this.dialogTarget, this.otherTarget, this.minuteField, this.position, picker, hourOfDay, minute);
         break;
      default:
         OverTime_FutureDate_ApproverListAdapter.onToTimeSet(this.hourField, this.adapter, this.dialogTarget, this.otherTarget, this.minuteField, this.position, picker, hourOfDay, minute);
      }

   }
}

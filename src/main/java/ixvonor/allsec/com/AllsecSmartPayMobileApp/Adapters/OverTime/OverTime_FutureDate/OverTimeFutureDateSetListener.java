/*
 * Serves as a single date-set listener for three pickers: the from and to dates of the overtime
 * approver list, and a proof date in EvsaVio_EditActivity. Each constructor fixes mode and stores
 * its arguments in broadly typed fields. onDateSet casts them back and forwards the picked date to
 * the handler for that mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_EditActivity;

import android.app.DatePickerDialog;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;

import app.boxes.BooleanBox;
import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

import java.io.Serializable;

// Shared date listener; mode picks the handler and how the stored fields are cast
public final class OverTimeFutureDateSetListener implements DatePickerDialog.OnDateSetListener {
   public final int mode;
   /**
    * Typed as KeyEvent.Callback so it can hold either a TextInputEditText or the activity, since
    * both implement that interface.
    */
   public final KeyEvent.Callback target;
   public final EditText editText;
   public final Object secondary;
   /**
    * Holds an ObjectBox or a BooleanBox, so both types must be Serializable for these assignments
    * to compile.
    */
   public final Serializable extra;
   public final Object adapter;
   public final int position;

   /**
    * Takes the same parameter types as the next constructor in a different order; this order, with
    * editText before extra, selects mode 1 and onToDateSet.
    */
   public OverTimeFutureDateSetListener(TextInputEditText target, ObjectBox secondary, TextInputEditText editText, ObjectBox extra, OverTime_FutureDate_ApproverListAdapter adapter, int position) {
      this.mode = 1;
      this.target = target;
      this.secondary = secondary;
      this.editText = editText;
      this.extra = extra;
      this.adapter = adapter;
      this.position = position;
   }

   public OverTimeFutureDateSetListener(TextInputEditText target, ObjectBox secondary, ObjectBox extra, TextInputEditText editText, OverTime_FutureDate_ApproverListAdapter adapter, int position) {
      this.mode = 0;
      this.target = target;
      this.secondary = secondary;
      this.extra = extra;
      this.editText = editText;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      Object owner = this.adapter;
      // The casts hold only because each constructor sets a mode that matches what it stored. The
      // month arrives from DatePicker as 0 to 11 and is passed on unchanged.
      switch(this.mode) {
      case 0:
         OverTime_FutureDate_ApproverListAdapter.onFromDateSet((TextInputEditText)this.target, (ObjectBox)this.secondary, (TextInputEditText)this.editText, (ObjectBox)this.extra, (OverTime_FutureDate_ApproverListAdapter)owner, this.position, picker, year, month, dayOfMonth);
         break;
      case 1:
         OverTime_FutureDate_ApproverListAdapter.onToDateSet((TextInputEditText)this.target, (ObjectBox)this.secondary, (TextInputEditText)this.editText, (ObjectBox)this.extra, (OverTime_FutureDate_ApproverListAdapter)owner, this.position, picker, year, month, dayOfMonth);
         break;
      default:
         EvsaVio_EditActivity.onProofDateSet((EvsaVio_EditActivity)this.target, this.editText, (CheckBox)this.secondary, (BooleanBox)this.extra, (String)this.adapter, this.position, picker, year, month, dayOfMonth);
      }

   }

   public OverTimeFutureDateSetListener(EvsaVio_EditActivity target, EditText editText, CheckBox secondary, BooleanBox extra, String adapter, int position) {
      this.mode = 2;
      this.target = target;
      this.editText = editText;
      this.secondary = secondary;
      this.extra = extra;
      this.adapter = adapter;
      this.position = position;
   }
}

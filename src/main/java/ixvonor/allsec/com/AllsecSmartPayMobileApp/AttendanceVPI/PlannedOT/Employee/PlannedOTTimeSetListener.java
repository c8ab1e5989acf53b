/*
 * Forwards a picked hour and minute to a static handler chosen by kind: 0 sets the planned
 * overtime in time, 1 its out time, and any other kind goes to
 * OverTimeRequest_NewRequest.onTimePicked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OverTimeRequest_NewRequest;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import common.BaseActivity;

/**
 * Time picker result listener; kinds 0 and 1 go to {@link PlannedOT_NewRequest},
 * any other kind to {@link OverTimeRequest_NewRequest}.
 */
public final class PlannedOTTimeSetListener implements TimePickerDialog.OnTimeSetListener {
   public final int kind;
   /**
    * Typed as BaseActivity so one class serves both screens; each branch casts it, so the kind
    * must match the activity's class or onTimeSet throws ClassCastException.
    */
   public final BaseActivity activity;

   public PlannedOTTimeSetListener(BaseActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      switch(this.kind) {
      case 0:
         PlannedOT_NewRequest.onInTimeSet((PlannedOT_NewRequest)this.activity, picker, hourOfDay, minute);
         break;
      case 1:
         PlannedOT_NewRequest.onOutTimeSet((PlannedOT_NewRequest)this.activity, picker, hourOfDay, minute);
         break;
      default:
         OverTimeRequest_NewRequest.onTimePicked((OverTimeRequest_NewRequest)this.activity, picker, hourOfDay, minute);
      }

   }
}

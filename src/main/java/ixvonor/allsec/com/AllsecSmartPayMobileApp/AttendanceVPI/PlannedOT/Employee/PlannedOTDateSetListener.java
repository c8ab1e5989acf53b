/*
 * Sends the date picked in a DatePickerDialog to the activity's static handler for the in date,
 * attendance date or out date, chosen by the kind given at construction; year, month and day pass
 * through unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Date picker result listener that passes the picked date to a static handler of
 * {@link PlannedOT_NewRequest} chosen by kind.
 */
public final class PlannedOTDateSetListener implements DatePickerDialog.OnDateSetListener {
   public final int kind;
   public final PlannedOT_NewRequest activity;

   public PlannedOTDateSetListener(PlannedOT_NewRequest activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
      switch(this.kind) {
      case 0:
         PlannedOT_NewRequest.onInDateSet(this.activity, picker, year, month, dayOfMonth);
         break;
      case 1:
         PlannedOT_NewRequest.onAttendanceDateSet(this.activity, picker, year, month, dayOfMonth);
         break;
      // Any kind other than 0 or 1 lands here, so an unexpected value is handled as the out date.
      default:
         PlannedOT_NewRequest.onOutDateSet(this.activity, picker, year, month, dayOfMonth);
      }

   }
}

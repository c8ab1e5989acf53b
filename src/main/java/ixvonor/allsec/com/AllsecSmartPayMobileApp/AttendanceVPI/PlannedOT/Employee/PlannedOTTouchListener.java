/*
 * Routes a touch on one of the request form's fields (work type, attendance date, in and out
 * dates, plan id, in and out times) to the activity's matching static handler by kind, and returns
 * that handler's result to Android.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that passes the touch to a static handler of
 * {@link PlannedOT_NewRequest} chosen by kind and returns its result.
 */
public final class PlannedOTTouchListener implements View.OnTouchListener {
   public final int kind;
   public final PlannedOT_NewRequest activity;

   public PlannedOTTouchListener(PlannedOT_NewRequest activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Android reads this result as whether the listener consumed the touch; true means the event
      // is consumed and the view does not handle it further itself.
      boolean handled;
      switch(this.kind) {
      case 0:
         handled = PlannedOT_NewRequest.onWorkTypeTouch(this.activity, view, event);
         break;
      case 1:
         handled = PlannedOT_NewRequest.onAttendanceDateTouch(this.activity, view, event);
         break;
      case 2:
         handled = PlannedOT_NewRequest.onInDateTouch(this.activity, view, event);
         break;
      case 3:
         handled = PlannedOT_NewRequest.onOutDateTouch(this.activity, view, event);
         break;
      case 4:
         handled = PlannedOT_NewRequest.onPlanIdTouch(this.activity, view, event);
         break;
      case 5:
         handled = PlannedOT_NewRequest.onInTimeTouch(this.activity, view, event);
         break;
      // Kind 6, and any value not matched above, goes to the out time handler.
      default:
         handled = PlannedOT_NewRequest.onOutTimeTouch(this.activity, view, event);
      }

      return handled;
   }
}

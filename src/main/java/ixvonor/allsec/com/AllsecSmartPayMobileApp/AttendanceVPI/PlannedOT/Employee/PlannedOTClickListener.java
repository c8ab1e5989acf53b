/*
 * Routes a view click to one of seven static handlers on PlannedOT_NewRequest, picked by the kind
 * fixed at construction, so one class serves the back, validate-draft, submit, reset, yes and no
 * radio, and home buttons.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.view.View;

/**
 * Click listener that passes the click to a static handler of
 * {@link PlannedOT_NewRequest} chosen by kind.
 */
public final class PlannedOTClickListener implements View.OnClickListener {
   /**
    * Fixed per instance; values 0 to 5 pick a named handler, and any other value, such as 6 or a
    * negative number, falls through to onHomeClick.
    */
   public final int kind;
   public final PlannedOT_NewRequest activity;

   public PlannedOTClickListener(PlannedOT_NewRequest activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         PlannedOT_NewRequest.onBackClick(this.activity, view);
         break;
      case 1:
         PlannedOT_NewRequest.onValidateDraftClick(this.activity, view);
         break;
      case 2:
         PlannedOT_NewRequest.onSubmitClick(this.activity, view);
         break;
      case 3:
         PlannedOT_NewRequest.onResetClick(this.activity, view);
         break;
      case 4:
         PlannedOT_NewRequest.selectYesRadio(this.activity, view);
         break;
      case 5:
         PlannedOT_NewRequest.selectNoRadio(this.activity, view);
         break;
      default:
         PlannedOT_NewRequest.onHomeClick(this.activity, view);
      }

   }
}

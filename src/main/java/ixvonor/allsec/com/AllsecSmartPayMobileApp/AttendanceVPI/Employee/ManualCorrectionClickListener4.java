/*
 * Routes a view click to one of ManualCorrection_Request's static handlers, chosen by the kind
 * given at construction, so one listener class serves several buttons.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.View;

public final class ManualCorrectionClickListener4 implements View.OnClickListener {
   // Fields
   public final int kind;

   // Properties
    public final ManualCorrection_Request activity;

   // Methods
   @Override
   public final void onClick(View view) {
      // Kinds 0 to 4 map to add row, drawer, back, save and submit. 5 and any other value,
      // negative included, open the menu.
      switch(this.kind) {
      case 0:
         ManualCorrection_Request.onEditAddRowClick(this.activity, view);
         break;
      case 1:
         ManualCorrection_Request.onDrawerClick(this.activity, view);
         break;
      case 2:
         ManualCorrection_Request.onBackClick(this.activity, view);
         break;
      case 3:
         ManualCorrection_Request.onSaveClick(this.activity, view);
         break;
      case 4:
         ManualCorrection_Request.onSubmitClick(this.activity, view);
         break;
      default:
         ManualCorrection_Request.onMenuClick(this.activity, view);
      }

   }

   public ManualCorrectionClickListener4(ManualCorrection_Request activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}

/*
 * Serves three buttons of the dynamic claim form, and the mode picks which one. Mode 0 opens the
 * drawer screen that matches the activity's designVersion, mode 1 returns to the screen named by
 * fromScreen, and any other mode offers a chooser for the attachment source. Both navigation modes
 * do nothing when the stored string matches none of the expected values; otherwise the new screen
 * slides in from the right.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ERSFormClickListener implements View.OnClickListener {
   public final int mode;
   public final ERSDynamicFormActivity activity;

   public ERSFormClickListener(ERSDynamicFormActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      Intent intent;
      Bundle bundle;
      switch (this.mode) {
         case 0:
            // Exact, case-sensitive match: "V1" and "V" each pick a different drawer class, and
            // any other value leaves the click with no effect.
            if (this.activity.designVersion.equals("V1")) {
               intent = new Intent(this.activity.getApplicationContext(), SlidingDrawer_New_K.class);
            } else {
               if (!this.activity.designVersion.equals("V")) {
                  return;
               }

               intent = new Intent(this.activity.getApplicationContext(), SlidingDrawer.class);
            }

            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            break;
         case 1:
            // Only "Dashboard" and "EditSaved" lead anywhere; any other origin makes the click do
            // nothing.
            if (this.activity.fromScreen.equals("Dashboard")) {
               intent = new Intent(this.activity.getApplicationContext(), ERSNewClaimDashboard.class);
               intent.putExtra("pageno", 9);
            } else {
               if (!this.activity.fromScreen.equals("EditSaved")) {
                  return;
               }

               intent = new Intent(this.activity.getApplicationContext(), ERSEmployeeEditSavedActivity.class);
               // The edit screen gets the current claimId and expenseMasterId as string extras.
               bundle = new Bundle();
               bundle.putString("claiM_NO", this.activity.claimId);
               bundle.putString("expenseMasterId", this.activity.expenseMasterId);
               intent.putExtras(bundle);
            }

            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            break;
         default:
            int index = ERSDynamicFormActivity.DEFAULT_INDEX;
            CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("Add Attachment!");
            // The same options array goes to the click handler, which receives the tapped
            // position. The dialog has no buttons of its own, so "Cancel" is handled like any
            // other item.
            builder.setItems(options, new DialogOptionClickListener(3, this.activity, options));
            builder.show();
      }

   }
}

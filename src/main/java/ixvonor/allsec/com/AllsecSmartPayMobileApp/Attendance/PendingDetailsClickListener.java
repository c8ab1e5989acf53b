/*
 * Handles the two header buttons of the pending-approval details screen. Id 0 finishes the
 * activity, and every other id opens a drawer screen picked by appDesignVersion, using a slide
 * animation.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.Intent;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class PendingDetailsClickListener implements View.OnClickListener {
   public final int id;
   public final AttendancePendingApprovalDetailsActivity activity;

   public PendingDetailsClickListener(AttendancePendingApprovalDetailsActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View it) {
      Intent intent;
      switch (this.id) {
      case 0:
         this.activity.finish();
         return;
      default:
         // Only "V1" and "V" lead anywhere, to SlidingDrawer_New_K and SlidingDrawer; other
         // versions leave the click doing nothing. A null appDesignVersion throws here.
         if (this.activity.appDesignVersion.equals("V1")) {
            intent = new Intent(this.activity, SlidingDrawer_New_K.class);
         } else {
            if (!this.activity.appDesignVersion.equals("V")) {
               return;
            }

            intent = new Intent(this.activity, SlidingDrawer.class);
         }

         this.activity.startActivity(intent);
         // Follows startActivity so this launch uses the right-in, left-out animation.
         this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
         return;
      }
   }
}

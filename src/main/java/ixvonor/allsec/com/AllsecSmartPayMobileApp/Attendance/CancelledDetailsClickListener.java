/*
 * Handles the two buttons of the cancelled details screen by mode. Mode 0 closes the activity. Any
 * other mode opens the dashboard drawer that matches the activity's design version, "V1" or "V",
 * with a slide-out transition.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class CancelledDetailsClickListener implements View.OnClickListener {
   public final int mode;
   public final ApproverAttendanceCancelledDetailsActivity activity;

   public CancelledDetailsClickListener(ApproverAttendanceCancelledDetailsActivity activity, int mode) {
      super();
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(mode){
         case 0:
            activity.finish();
            break;
         default:
            Intent intent;
            if(activity.appDesignVersion.equals("V1")) {
               intent = new Intent(activity, SlidingDrawer_New_K.class);
            } else {
               if(!activity.appDesignVersion.equals("V")) {
                  // For any design version other than "V1" or "V", the click does nothing: no
                  // activity starts and no transition runs.
                  return;
               }
               intent = new Intent(activity, SlidingDrawer.class);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.hold, R.anim.slide_out_right);
            break;
      }
   }
}

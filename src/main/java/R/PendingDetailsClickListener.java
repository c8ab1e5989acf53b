/*
 * Handles clicks on the pending-query details screen, following the same pattern as the
 * closed-details listener but selecting tab position 0. Action 0 opens the tabs, through
 * SlidingDrawer_New_K with pageno 6 when designVersion is "V1" or through HelpDeskTabActivity when
 * it is "V". Any other action opens SlidingDrawer_New_K or SlidingDrawer for those same two
 * values, with no extras. Every other designVersion makes the click do nothing.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskPendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class PendingDetailsClickListener implements View.OnClickListener {
    /**
     * Zero selects the return-to-tabs path; any other value selects the home-screen path.
     */
    public final int action;

    public final HelpDeskPendingDetailsActivity activity;

   public PendingDetailsClickListener(HelpDeskPendingDetailsActivity activity, int i) {
       this.action = i;
       this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
       int i = this.action;
       HelpDeskPendingDetailsActivity helpDeskPendingDetailsActivity = this.activity;

       switch (i) {
           case 0:
               Intent intent;

               if (helpDeskPendingDetailsActivity.designVersion.equals("V1")) {
                   intent = new Intent(helpDeskPendingDetailsActivity, SlidingDrawer_New_K.class);
                   // Position 0 matches the pending row in HelpDeskTabFragment's onClick, and both
                   // design paths pass it.
                   intent.putExtra("selectedposition", 0);
                   intent.putExtra("pageno", 6);
                   helpDeskPendingDetailsActivity.startActivity(intent);
                   helpDeskPendingDetailsActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                   return;
               }
               // Exact match, so "V1" has already returned, and an unknown or empty value ends
               // with no navigation.
               if (!helpDeskPendingDetailsActivity.designVersion.equals("V"))
                   return;

               intent = new Intent(helpDeskPendingDetailsActivity, HelpDeskTabActivity.class);
               intent.putExtra("selectedposition", 0);

               helpDeskPendingDetailsActivity.startActivity(intent);
               helpDeskPendingDetailsActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
               return;

           // Repeats the designVersion checks without any extras on the Intent.
           default:
               Intent intent2;

               if (helpDeskPendingDetailsActivity.designVersion.equals("V1")) {
                   intent2 = new Intent(helpDeskPendingDetailsActivity, SlidingDrawer_New_K.class);
                   helpDeskPendingDetailsActivity.startActivity(intent2);
                   helpDeskPendingDetailsActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                   return;
               }
               if (!helpDeskPendingDetailsActivity.designVersion.equals("V"))
                   return;

               intent2 = new Intent(helpDeskPendingDetailsActivity, SlidingDrawer.class);
               helpDeskPendingDetailsActivity.startActivity(intent2);
               helpDeskPendingDetailsActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
               return;
       }
    }
}

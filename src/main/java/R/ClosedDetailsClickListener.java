/*
 * Handles clicks on the closed-query details screen by sending the user back to a list or home
 * screen chosen by the activity's designVersion. Action 0 opens the help-desk tabs with position 2
 * selected, through SlidingDrawer_New_K with pageno 6 for "V1" or through HelpDeskTabActivity for
 * "V". Any other action opens SlidingDrawer_New_K for "V1" or SlidingDrawer for "V", with no
 * extras. A designVersion other than these two exact strings makes every click do nothing.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskClosedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class ClosedDetailsClickListener implements View.OnClickListener {
    /**
     * Zero selects the return-to-tabs path; every other value selects the home-screen path.
     */
    public final int action;

    public final HelpDeskClosedDetailsActivity activity;

    public ClosedDetailsClickListener(HelpDeskClosedDetailsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        HelpDeskClosedDetailsActivity helpDeskClosedDetailsActivity = this.activity;

        switch (i) {
            case 0:
                Intent intent;

                if (helpDeskClosedDetailsActivity.designVersion.equals("V1")) {
                    intent = new Intent(helpDeskClosedDetailsActivity, SlidingDrawer_New_K.class);
                    // Both design paths pass selectedposition 2, the position
                    // HelpDeskTabFragment's onClick assigns to the closed row.
                    intent.putExtra("pageno", 6);
                    intent.putExtra("selectedposition", 2);
                    helpDeskClosedDetailsActivity.startActivity(intent);
                    helpDeskClosedDetailsActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                }
                // Exact match, so "V1" has already returned above, and any other value, including
                // an empty string, ends the click with no navigation.
                if (!helpDeskClosedDetailsActivity.designVersion.equals("V")) {
                    return;
                }
                intent = new Intent(helpDeskClosedDetailsActivity, HelpDeskTabActivity.class);
                intent.putExtra("selectedposition", 2);

                helpDeskClosedDetailsActivity.startActivity(intent);
                helpDeskClosedDetailsActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;

            // Same designVersion checks as case 0, but neither Intent carries extras.
            default:
                Intent intent2;

                if (helpDeskClosedDetailsActivity.designVersion.equals("V1")) {
                    intent2 = new Intent(helpDeskClosedDetailsActivity, SlidingDrawer_New_K.class);
                    helpDeskClosedDetailsActivity.startActivity(intent2);
                    helpDeskClosedDetailsActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    return;
                }
                if (!helpDeskClosedDetailsActivity.designVersion.equals("V")) {
                    return;
                }
                intent2 = new Intent(helpDeskClosedDetailsActivity, SlidingDrawer.class);
                helpDeskClosedDetailsActivity.startActivity(intent2);
                helpDeskClosedDetailsActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}

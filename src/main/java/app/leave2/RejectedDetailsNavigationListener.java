/*
 * Click handler for buttons on the rejected details screen. Mode 0 closes the activity. Every
 * other mode opens the screen that the activity's designVersion picks, with a slide animation.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationRejectedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class RejectedDetailsNavigationListener implements View.OnClickListener {

    /**
     * Supplies designVersion and serves as the context for the navigation intents.
     */
    public final ApproverCancellationRejectedDetailsActivity activity;

    // 0 → finish the screen
    // any other mode → open the drawer
    public final int mode;

    public RejectedDetailsNavigationListener(
            ApproverCancellationRejectedDetailsActivity activity,
            int mode) {

        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {

        if (mode == 0) {
            activity.finish();

        } else {

            Intent intent;

            // V1 maps to SlidingDrawer_New_K and V to SlidingDrawer; the match is exact and
            // case-sensitive.
            if (activity.designVersion.equals("V1")) {

                intent = new Intent(
                        activity,
                        SlidingDrawer_New_K.class
                );

            } else if (activity.designVersion.equals("V")) {

                intent = new Intent(
                        activity,
                        SlidingDrawer.class
                );

            } else {
                return; // no match → do nothing
            }

            activity.startActivity(intent);

            // Called right after startActivity, so the slide applies to that transition.
            activity.overridePendingTransition(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
            );
        }
    }
}

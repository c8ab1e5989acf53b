/*
 * Handles clicks on two controls of the approved-cancellation details screen, with the action code
 * given at construction choosing the behaviour. Code 0 closes the screen. Any other code opens a
 * drawer activity chosen from the screen's appDesignVersion value.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationApprovedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class ApprovedCancellationClickListener implements View.OnClickListener {
    public final ApproverCancellationApprovedDetailsActivity activity;
    /**
     * Only the value 0 closes the screen; every other value, including negatives, takes the drawer
     * branch.
     */
    public final int action;

    public ApprovedCancellationClickListener(ApproverCancellationApprovedDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                ApproverCancellationApprovedDetailsActivity approverCancellationApprovedDetailsActivity = this.activity;
                Intent intent;
                // V1 opens SlidingDrawer_New_K and V opens SlidingDrawer. Any other version value
                // returns before starting anything, so the click then has no effect.
                if (approverCancellationApprovedDetailsActivity.appDesignVersion.equals("V1")) {
                    intent = new Intent(this.activity, SlidingDrawer_New_K.class);
                } else {
                    if (!approverCancellationApprovedDetailsActivity.appDesignVersion.equals("V")) {
                        return;
                    }
                    intent = new Intent(this.activity, SlidingDrawer.class);
                }
                this.activity.startActivity(intent);
                // The slide animation is set right after startActivity so that it applies to the
                // transition just started.
                this.activity.overridePendingTransition(R.anim.slideright, R.anim.slideleft);
                return;
        }
    }
}

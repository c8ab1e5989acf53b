/*
 * Handles two buttons on the approved-leave details screen. Variant 0 closes the activity. Any
 * other variant opens the drawer screen that matches the activity's appDesignVersion: "V1" selects
 * SlidingDrawer_New_K and "V" selects SlidingDrawer, both with a slide-in-from-right animation.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_Approved_DetailsActvity;

import android.content.Intent;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ApprovedDetailsClickListener implements View.OnClickListener {
    public final int variant;

    public ApprovedDetailsClickListener(final Approver_Approved_DetailsActvity
                                                activity, final int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    public final Approver_Approved_DetailsActvity
            activity;

    @Override
    public final void onClick(final View view) {
        Intent intent;
        switch (this.variant) {
            case 0: {
                this.activity.finish();
                break;
            }
            default: {
                if (this.activity.appDesignVersion.equals("V1")) {
                    intent = new Intent(
                            this.activity,
                            SlidingDrawer_New_K.class);
                }
                else {
                    // Any design version other than "V1" or "V" breaks out here, so no screen is
                    // started and no transition runs.
                    if (!this.activity.appDesignVersion.equals("V"))
                        break;
                    intent = new Intent(
                            this.activity,
                            SlidingDrawer.class);
                }
                this.activity.startActivity(intent);
                // Runs right after startActivity so the slide animation applies to that launch.
                this.activity.overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left);
            }
        }
    }
}

/*
 * Handles clicks for TravelInputResult in one of two modes chosen at construction. Mode 0 closes
 * the activity. Every other mode starts SlidingDrawer_New_K or SlidingDrawer, depending on the
 * activity's designVersion, and applies a slide transition.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class TravelInputResultClickListener implements View.OnClickListener {
    public final int mode;
    public final TravelInputResult activity;

    public TravelInputResultClickListener(TravelInputResult travelInputResult, int mode) {
        this.mode = mode;
        this.activity = travelInputResult;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TravelInputResult activity = this.activity;
        switch (mode) {
            case 0:
                activity.finish();
                return;
            default:
                Intent intentSlideri = null;

                // Only "V1" and "V" match, case-sensitively; any other designVersion leaves the
                // intent null.
                if (activity.designVersion.equals("V1")) {
                    intentSlideri = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if(activity.designVersion.equals("V")) {
                    intentSlideri = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                }

                // With no matching version the click does nothing, and the transition override is
                // skipped as well, since it has to follow startActivity.
                if(intentSlideri != null) {
                    activity.startActivity(intentSlideri);

                    activity.overridePendingTransition(R.anim.right_to_center, R.anim.exit_from_left);
                }

                return;
        }
    }
}

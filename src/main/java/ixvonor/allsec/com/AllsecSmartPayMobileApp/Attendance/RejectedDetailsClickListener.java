/*
 * Handles two buttons on the rejected-details screen: kind 0 closes the screen, and any other kind
 * opens the main drawer screen that matches the activity's designVersion.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class RejectedDetailsClickListener implements View.OnClickListener {

    public final ApproverAttendanceRejectedDetailsActivity activity;

    public final int kind;

    public RejectedDetailsClickListener(ApproverAttendanceRejectedDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            default:
                // designVersion must not be null because equals is called on it; "V1" opens
                // SlidingDrawer_New_K, "V" opens SlidingDrawer, and any other value leaves the
                // click with no effect. Both screens slide in with the same animation pair.
                if (activity.designVersion.equals("V1")) {
                    Intent newAct = new Intent(activity, SlidingDrawer_New_K.class);
                    activity.startActivity(newAct);
                    activity.overridePendingTransition(R.anim.com_slide_in_left, R.anim.com_slide_out_right);
                } else {
                    if (!activity.designVersion.equals("V")) {
                        break;
                    }
                    Intent newAct = new Intent(activity, SlidingDrawer.class);
                    activity.startActivity(newAct);
                    activity.overridePendingTransition(R.anim.com_slide_in_left, R.anim.com_slide_out_right);
                }
        }
    }
}

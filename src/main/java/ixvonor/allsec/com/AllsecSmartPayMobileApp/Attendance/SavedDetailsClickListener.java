/*
 * Handles two buttons on the saved-details screen. Kind 0 returns to
 * AttendanceCorrectionTabsActivity with a fixed selectedposition of 1, and any other kind opens
 * the main drawer screen that matches appDesignVersion.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class SavedDetailsClickListener implements View.OnClickListener {

    public final AttendanceSavedDetailsActivity activity;

    public final int kind;

    public SavedDetailsClickListener(AttendanceSavedDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Intent attendanceIntent = new Intent(activity, AttendanceCorrectionTabsActivity.class);
                attendanceIntent.putExtra("selectedposition", 1);
                activity.startActivity(attendanceIntent);
                // The new screen slides in from the left while this one slides out to the right;
                // this screen is not finished, so it stays on the back stack.
                activity.overridePendingTransition(R.anim.com_slide_in_left, R.anim.com_slide_out_right);
                break;
            default:
                // appDesignVersion must be non-null; "V1" opens SlidingDrawer_New_K, "V" opens
                // SlidingDrawer, and any other value leaves the click with no effect.
                if (activity.appDesignVersion.equals("V1")) {
                    Intent newAct = new Intent(activity, SlidingDrawer_New_K.class);
                    activity.startActivity(newAct);
                    activity.overridePendingTransition(R.anim.com_slide_in_left, R.anim.com_slide_out_right);
                    break;
                } else if (activity.appDesignVersion.equals("V")) {
                    Intent newAct = new Intent(activity, SlidingDrawer.class);
                    activity.startActivity(newAct);
                    activity.overridePendingTransition(R.anim.com_slide_in_left, R.anim.com_slide_out_right);
                    break;
                }
        }
    }
}

/*
 * Handles two click actions for AttendanceCorrectionTabsActivity, chosen by the constructor type.
 * Type 0 closes the activity: under "V" it first opens SlidingDrawer with "pageno" 3, and under
 * "V1" it only finishes. Other types open the drawer that matches the design version and keep this
 * activity open. Under any version besides "V1" or "V", both actions do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class CorrectionTabsClickListener implements View.OnClickListener {
    public final int type;
    public final AttendanceCorrectionTabsActivity activity;

    public CorrectionTabsClickListener(AttendanceCorrectionTabsActivity attendanceCorrectionTabsActivity, int type) {
        this.type = type;
        this.activity = attendanceCorrectionTabsActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                if (!this.activity.appDesignVersion.equals("V1")) {
                    if (!this.activity.appDesignVersion.equals("V")) {
                        return;
                    }
                    // This path starts the drawer from the application context, while the default
                    // branch uses the activity itself.
                    Intent intent = new Intent(this.activity.getApplicationContext(), SlidingDrawer.class);
                    intent.putExtra("pageno", 3);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                }
                // Reached for both "V1" and "V", so the activity finishes whether or not a drawer
                // was started.
                this.activity.finish();
                return;
            }
            default: {
                Intent intent;
                // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer, with no extras and
                // without finishing.
                if (this.activity.appDesignVersion.equals("V1")) {
                    intent = new Intent(this.activity, SlidingDrawer_New_K.class);
                } else {
                    if (!this.activity.appDesignVersion.equals("V")) {
                        return;
                    }
                    intent = new Intent(this.activity, SlidingDrawer.class);
                }
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
                return;
            }
        }
    }
}

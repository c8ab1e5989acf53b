/*
 * Opens a drawer-menu screen from the info store tabs dashboard, choosing the screen class by the
 * activity's appDesignVersion: "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer, both
 * with a slide-in-left animation. Any other value does nothing. Mode 0 builds intents from the
 * application context and adds pageno 1 for SlidingDrawer; other modes use the activity itself
 * with no extra.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class SlidingDrawerClickListener implements View.OnClickListener {
    public final int mode;
    public final InfoStoreTabsDashboardActivity activity;

    public SlidingDrawerClickListener(InfoStoreTabsDashboardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // appDesignVersion must be non-null, or equals throws NullPointerException; the
                // match is exact and case-sensitive.
                if (activity.appDesignVersion.equals("V1")) {
                    activity.startActivity(new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class));
                    activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                } else if (activity.appDesignVersion.equals("V")) {
                    Intent startIntent11 = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    // Only mode 0 passes this extra; the other branch starts SlidingDrawer without
                    // it.
                    startIntent11.putExtra("pageno", 1);
                    activity.startActivity(startIntent11);
                    activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                }
                break;
            default:
                if (activity.appDesignVersion.equals("V1")) {
                    activity.startActivity(new Intent(activity, SlidingDrawer_New_K.class));
                    activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                } else if (activity.appDesignVersion.equals("V")) {
                    activity.startActivity(new Intent(activity, SlidingDrawer.class));
                    activity.overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                }
                break;
        }
    }
}

/*
 * Handles clicks on the separation dashboard by opening one of two drawer screens and sliding it
 * in from the right. The activity's appDesignVersion picks the screen. The kind value fixed at
 * construction picks the branch: kind 0 also sends a pageno extra, and any other kind sends none.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.Intent;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DashboardNavigationClickListener implements View.OnClickListener {
    public final SeparationTabsDashboardActivity activity;
    public final int kind;

    public DashboardNavigationClickListener(SeparationTabsDashboardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent slidingIntent;
                int pageno;
                // Only "V1" and "V" lead anywhere. Any other version string returns before an
                // intent is built, so the click does nothing.
                if (activity.appDesignVersion.equals("V1")) {
                    slidingIntent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                    // The page number depends on the drawer: 16 for SlidingDrawer_New_K and 1 for
                    // SlidingDrawer. It is sent under the "pageno" key.
                    pageno = 16;
                } else {
                    if (!activity.appDesignVersion.equals("V")) return;
                    slidingIntent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    pageno = 1;
                }
                slidingIntent.putExtra("pageno", pageno);
                activity.startActivity(slidingIntent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            }
            default: {
                Intent intent;
                if (activity.appDesignVersion.equals("V1")) {
                    // Unlike kind 0, this intent uses the activity itself as its context and
                    // carries no extras.
                    intent = new Intent(activity, SlidingDrawer_New_K.class);
                } else {
                    if (!activity.appDesignVersion.equals("V")) return;
                    intent = new Intent(activity, SlidingDrawer.class);
                }
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            }
        }
    }
}

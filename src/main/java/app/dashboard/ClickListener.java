package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

/**
 * Both branches do the same thing: open the drawer screen that matches the activity's design
 * version.
 */
public final class ClickListener implements View.OnClickListener {

    public final int mode;
    public final InfoStoreEditActivity activity;

    /**
     * Every mode opens the drawer screen that matches the activity's design version.
     */
    static final int MODE_INFOSTORE = 0;

    public ClickListener(InfoStoreEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case MODE_INFOSTORE: {
                String designVersion = activity.designVersion;
                Intent intent;
                // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer. Any other value,
                // including an empty one, returns without navigating, and a null value throws
                // NullPointerException.
                if (designVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (designVersion.equals("V")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }
                activity.startActivity(intent);
                // This must follow startActivity for the animation to apply to that launch.
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            }
            default: {
                String designVersion = activity.designVersion;
                Intent intent;
                if (designVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (designVersion.equals("V")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            }
        }
    }
}

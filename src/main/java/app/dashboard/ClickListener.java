/*
 * Turns toolbar taps into navigation for two screens, and the mode decides what type the shared
 * activity reference is cast to. Modes 3 and 4 cast it to DisciplinaryActivity, and modes 0, 1 and
 * any unlisted mode cast it to InfoStoreEditActivity. A listener must therefore be built through
 * the constructor that matches its mode, or the cast throws ClassCastException. Each
 * drawer-opening branch follows one pattern: pick the drawer class from appDesignVersion, start
 * it, then play the push-right animation.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Toolbar clicks of two form screens. Modes 0 and 1 (info store) and 3 (disciplinary home icon)
 * open the drawer screen that matches the activity's design version; 2 is the disciplinary back
 * arrow and 4 shows or hides its attachment section.
 */
public final class ClickListener implements View.OnClickListener {

    public final int mode;
    public final Activity activity;

    /**
     * The info store modes, 0 and 1, open the drawer screen that matches the design version.
     */
    static final int MODE_INFOSTORE = 0;

    /**
     * Use with mode 0, 1, 2 or any unlisted mode; modes 3 and 4 would cast this activity to
     * DisciplinaryActivity.
     */
    public ClickListener(InfoStoreEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Use with modes 2, 3 and 4; any other mode would cast this activity to InfoStoreEditActivity.
     */
    public ClickListener(DisciplinaryActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 2:
                activity.onBackPressed();
                break;
            case 3: {
                String designVersion = ((DisciplinaryActivity) activity).appDesignVersion;
                Intent intent;
                // Only the exact strings "V1" and "V" choose a drawer. Any other version returns
                // without starting anything, and a null appDesignVersion makes equals throw
                // NullPointerException.
                if (designVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (designVersion.equals("V")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }
                activity.startActivity(intent);
                // The transition override comes right after startActivity so that it applies to
                // this launch.
                activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            }
            case 4: {
                android.widget.LinearLayout attachments = ((DisciplinaryActivity) activity).attachmentLayout;
                // Each tap flips the layout between VISIBLE and GONE; a layout that starts
                // INVISIBLE becomes VISIBLE on the first tap.
                attachments.setVisibility(attachments.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            }
            case MODE_INFOSTORE: {
                String designVersion = ((InfoStoreEditActivity) activity).appDesignVersion;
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
            default: {
                // Mode 1 and any unlisted mode land here and behave exactly like mode 0.
                String designVersion = ((InfoStoreEditActivity) activity).appDesignVersion;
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

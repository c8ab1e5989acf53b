package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKContactActivity;

import android.content.Intent;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * One click handler shared by several drawer views. Mode 1 shows the home page and mode 2 opens
 * the profile contact screen. Modes 0 and 3 do nothing. Any other mode requests audio permission
 * and then runs on into the empty case 3.
 */
public final class DrawerClickListener
        implements View.OnClickListener {
    public final int mode;
    public final SlidingDrawer drawer;

    public DrawerClickListener(SlidingDrawer drawer, int mode) {
        this.mode = mode;
        this.drawer = drawer;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                break;
            case 1: {
                int count = SlidingDrawer.titleIndex;
                this.drawer.displayHomePage();
                break;
            }
            case 2: {
                Intent intent = new Intent(this.drawer, ProfileKContactActivity.class);
                this.drawer.startActivity(intent);
                // The transition is applied after startActivity so that it affects this launch.
                this.drawer.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            default:
                int count = SlidingDrawer.titleIndex;

                this.drawer.takeAudioPermission();
            case 3:
                break;
        }
    }
}

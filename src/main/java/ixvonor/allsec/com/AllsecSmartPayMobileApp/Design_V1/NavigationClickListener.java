/*
 * Handles two clicks on the menu container screen, chosen by mode. Mode 0 always opens the drawer
 * screen, and any other mode either finishes the screen or opens the drawer, depending on its
 * source page.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    public final Menu_Container_Activity act;
    public final int mode;

    public NavigationClickListener(Menu_Container_Activity activity, int mode) {
        this.mode = mode;
        this.act = activity;
    }

    @Override
    public void onClick(View view) {
        switch(mode) {
            case 0: {
                // The activity itself is the intent's context here, while the other branch uses
                // the application context. Both apply the left-slide animation right after
                // starting.
                act.startActivity(new Intent(act, SlidingDrawer_New_K.class));
                act.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                break;
            }
            default: {
                // Only an exact, case-sensitive "ESS" finishes the screen without starting
                // anything. Any other value, including empty, opens the drawer and does not finish
                // this screen.
                if (act.sourcePage.equals("ESS")) {
                    act.finish();
                } else {
                    act.startActivity(new Intent(act.getApplicationContext(), SlidingDrawer_New_K.class));
                    act.overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
                break;
            }

        }
    }
}

/*
 * Sends the user from the employee tab screen back to a menu screen chosen by the activity's
 * appDesignVersion. Index 0 opens the menu container for V1 or the sliding drawer for V, and both
 * carry pageno 9. Any other index opens SlidingDrawer_New_K for V1 or the plain sliding drawer for
 * V, with no extra. Any other design version makes the click do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    public final ERSEmployeeTabActivity activity;

    public NavigationClickListener(ERSEmployeeTabActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i_back;
        switch (this.index) {
            case 0:
                if (this.activity.appDesignVersion.equals("V1")) {
                    i_back = new Intent(this.activity.getApplicationContext(), Menu_Container_Activity.class);
                } else if (!this.activity.appDesignVersion.equals("V")) {
                    return;
                } else {
                    i_back = new Intent(this.activity.getApplicationContext(), SlidingDrawer.class);
                }
                i_back.putExtra("pageno", 9);
                this.activity.startActivity(i_back);
                this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            // Every index other than 0 lands here; unlike index 0, no pageno extra is sent, and an
            // unknown version falls through without starting anything.
            default:
                if (this.activity.appDesignVersion.equals("V1")) {
                    this.activity.startActivity(new Intent(this.activity, SlidingDrawer_New_K.class));
                    this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (this.activity.appDesignVersion.equals("V")) {
                    this.activity.startActivity(new Intent(this.activity, SlidingDrawer.class));
                    this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
        }
    }
}

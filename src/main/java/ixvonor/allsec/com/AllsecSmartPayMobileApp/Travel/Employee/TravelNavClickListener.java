/*
 * One click listener serves two navigation actions for TravelViewActivity, chosen by the action
 * code given to the constructor. Action 0 opens Menu_Container_Activity when appDesignVersion is
 * "V1" or SlidingDrawer when it is "V", and passes pageno 11 and travel_selectedposition_employee
 * 0. Any other code opens SlidingDrawer_New_K for "V1" or SlidingDrawer for "V" with no extras.
 * For any other design version a click does nothing, and the current activity is never finished
 * here.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class TravelNavClickListener implements View.OnClickListener {

    /**
     * 0 picks the first branch, and every other value picks the default branch.
     */
    public final int action;
    public final TravelViewActivity activity;

    public TravelNavClickListener(TravelViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent openTargetScreen;
        switch (action) {
            case 0: {

                // appDesignVersion must be non-null here, because equals is called on it.
                if (activity.appDesignVersion.equals("V1")) {
                    openTargetScreen = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                } else if (activity.appDesignVersion.equals("V")) {
                    openTargetScreen = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    // For any other version nothing is started and no transition runs.
                    break;
                }

                // These extras are only sent on the action-0 path.
                openTargetScreen.putExtra("pageno", 11);
                openTargetScreen.putExtra("travel_selectedposition_employee", 0);
                activity.startActivity(openTargetScreen);
                // The slide animations run only after a screen was actually started.
                activity.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                break;
            }

            default: {

                // Same version test as action 0, but "V1" leads to a different screen and no
                // extras are added.
                if (activity.appDesignVersion.equals("V1")) {
                    openTargetScreen = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (activity.appDesignVersion.equals("V")) {
                    openTargetScreen = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    break;
                }

                activity.startActivity(openTargetScreen);
                activity.overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                break;
            }
        }
    }
}

/*
 * Handles a dialog button in the attendance correction flow by opening a drawer screen chosen from
 * the static AttendanceCorrectionActivity.appDesignVersion.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.Intent;

public final class DrawerNavigationListener implements android.content.DialogInterface.OnClickListener {

    /**
     * This field's screen member supplies the activity used to build the Intent and then starts
     * it.
     */
    public final AttendanceCorrectionResponseListener fragment;
    public final int index;

    public DrawerNavigationListener(AttendanceCorrectionResponseListener fragment, int number) {
        this.index = number;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Only index 0 does anything. Any other index, or a design version other than "V1" or "V",
        // returns without navigating.
        switch (index) {
            case 0:
                Intent intent;
                if (AttendanceCorrectionActivity.appDesignVersion.equals("V1")) {
                    // If the screen is no longer attached to an activity, the method returns
                    // before any Intent is built.
                    if (fragment.screen.getActivity() == null) return;
                    intent = new Intent(fragment.screen.getActivity(), SlidingDrawer_New_K.class);
                } else if (AttendanceCorrectionActivity.appDesignVersion.equals("V")) {
                    if (fragment.screen.getActivity() == null) return;
                    intent = new Intent(fragment.screen.getActivity(), SlidingDrawer.class);
                    // Only the "V" drawer receives pageno 3.
                    intent.putExtra("pageno", 3);
                } else return;
                fragment.screen.startActivity(intent);
                // overridePendingTransition is called right after startActivity so that it applies
                // to this launch.
                fragment.screen.getActivity().overridePendingTransition(R.anim.stay, R.anim.bottom_down);
                break;
            default:
                break;
        }
    }
}

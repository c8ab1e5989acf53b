/*
 * Sends the user from a ComplanDetailsFragment to a drawer screen chosen by the fragment's
 * appDesignVersion: "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer, each with the
 * horizontal enter and exit animations. Mode 0 also finishes the hosting activity, which removes
 * it from the back stack; every other mode leaves it there. Any other version value, or a fragment
 * with no activity, makes the click do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class DrawerNavigationClickListener implements View.OnClickListener {
    /**
     * 0 finishes the current activity after navigating; any other value keeps it open.
     */
    public final int mode;
    public final ComplanDetailsFragment fragment;

    public DrawerNavigationClickListener(ComplanDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (mode) {
            case 0:
                if (fragment.appDesignVersion.equals("V1")) {
                    // Checked before the intent is built, because the activity is the intent's
                    // context; a detached fragment ignores the click.
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                } else if (fragment.appDesignVersion.equals("V")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(fragment.getActivity(), SlidingDrawer.class);
                } else {
                    return;
                }
                fragment.startActivity(intent);
                // Called right after startActivity, which is where overridePendingTransition
                // applies to the transition just started.
                fragment.getActivity().overridePendingTransition(R.anim.horizontal_enter_activity, R.anim.horizontal_exit_activity);
                fragment.getActivity().finish();
                return;
            default:
                if (fragment.appDesignVersion.equals("V1")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                } else if (fragment.appDesignVersion.equals("V")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    intent = new Intent(fragment.getActivity(), SlidingDrawer.class);
                } else {
                    return;
                }
                fragment.startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.horizontal_enter_activity, R.anim.horizontal_exit_activity);
                return;
        }
    }
}

/*
 * Click handler for AttendanceTabsFragment2 that opens a drawer screen chosen by the fragment's
 * designVersion. "V1" opens SlidingDrawer_New_K, "V" opens SlidingDrawer, and any other value does
 * nothing. Type 0 also applies a slide transition and finishes the host activity. Any other type
 * applies the transition but leaves the activity open.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class DrawerNavigationClickListener implements View.OnClickListener {
    public final AttendanceTabsFragment2 fragment;
    public final int type;
    public DrawerNavigationClickListener(AttendanceTabsFragment2 fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // designVersion is set in the fragment's onCreateView, so it must have run before
                // a click arrives here.
                if (fragment.designVersion.equals("V1")) {
                    // A detached fragment has no activity, and returning here skips both the start
                    // and the transition.
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                    fragment.startActivity(intent);
                } else if (fragment.designVersion.equals("V")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(fragment.getActivity(), SlidingDrawer.class);
                    fragment.startActivity(intent);
                } else {
                    return;
                }
                // The transition must follow startActivity so that it applies to this launch.
                // finish() then closes the host activity, so Back does not return to it.
                fragment.getActivity().overridePendingTransition(R.anim.side_in_left, R.anim.side_in_right);
                fragment.getActivity().finish();
                return;
            default:
                // Makes the same choice as type 0, but the host activity is not finished.
                if (fragment.designVersion.equals("V1")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                    fragment.startActivity(intent);
                } else if (fragment.designVersion.equals("V")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent(fragment.getActivity(), SlidingDrawer.class);
                    fragment.startActivity(intent);
                } else {
                    return;
                }
                fragment.getActivity().overridePendingTransition(R.anim.side_in_left, R.anim.side_in_right);
        }
    }
}

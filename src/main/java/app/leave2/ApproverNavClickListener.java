/*
 * Routes clicks on the approver home screen by the code each listener was built with. Codes 0 and
 * 1 open a drawer screen chosen by the stored design version. Codes 2 to 4 open cancellation tabs,
 * and every other code opens a leave request tab. The screens are opened through
 * ApproverHomeFragment's helpers or its activity.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class ApproverNavClickListener implements View.OnClickListener {
    /**
     * Code set by ApproverHomeFragment when wiring each view; it fixes which branch of onClick
     * runs.
     */
    public final int position;
    public final ApproverHomeFragment fragment;

    public ApproverNavClickListener(ApproverHomeFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ApproverHomeFragment fragment = this.fragment;
        switch (position) {
            // Menu image: "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer; any other
            // design value makes the click do nothing. The activity check comes first because both
            // the intent and the transition need it.
            case 0:
                if (fragment.appDesignVersion.equals("V1")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    Intent slideDrawerIntent = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                    fragment.startActivity(slideDrawerIntent);
                    fragment.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                } else if (fragment.appDesignVersion.equals("V")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    Intent slideDrawerIntent2 = new Intent(fragment.getActivity(), SlidingDrawer.class);
                    fragment.startActivity(slideDrawerIntent2);
                    fragment.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }
                return;
            // Back icon: behaves exactly like code 0, including doing nothing for an unknown
            // design value.
            case 1:
                if (fragment.appDesignVersion.equals("V1")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    Intent slideDrawerIntent3 = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                    fragment.startActivity(slideDrawerIntent3);
                    fragment.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                } else if (fragment.appDesignVersion.equals("V")) {
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    Intent slideDrawerIntent4 = new Intent(fragment.getActivity(), SlidingDrawer.class);
                    fragment.startActivity(slideDrawerIntent4);
                    fragment.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }
                return;
            // Cancellation rows 2, 3 and 4 open cancel tabs 0, 1 and 2. openCancelTab itself skips
            // the call when the fragment is detached.
            case 2:
                fragment.openCancelTab(0);
                return;
            case 3:
                fragment.openCancelTab(1);
                return;
            case 4:
                fragment.openCancelTab(2);
                return;
            // Leave rows: 5 (rejected row) opens request tab 2, 6 (approved row) opens tab 1, and
            // 7 (pending row) or any other position opens tab 0.
            case 5:
                fragment.openLeaveRequest(2);
                return;
            case 6:
                fragment.openLeaveRequest(1);
                return;
            default:
                fragment.openLeaveRequest(0);
        }
    }
}

/*
 * Leaves the reimbursement screen for the drawer activity that matches the fragment's
 * designVersion: "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer, both with the same
 * slide animation. Action 0, used for the toolbar's navigation icon, also finishes the current
 * activity; any other action, used for the profile image, keeps it on the back stack. Any other
 * designVersion makes the tap do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class ToolbarNavigationListener implements View.OnClickListener {

    /**
     * 0 finishes the host activity after starting the drawer; every other value leaves it running.
     */
    public final int action;

    public final ReimbursementFragment fragment;

    public ToolbarNavigationListener(ReimbursementFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch(action) {
            case 0:
                // designVersion is assigned in onCreateView before this listener is attached, so
                // it holds a value by the time a tap arrives.
                if (this.fragment.designVersion.equals("V1")) {
                    // A detached fragment has no activity to start from or animate, so the tap is
                    // ignored.
                    if (this.fragment.getActivity() == null) {
                        return;
                    }

                    Intent intent = new Intent(this.fragment.getActivity(), SlidingDrawer_New_K.class);
                    this.fragment.startActivity(intent);
                    // overridePendingTransition is called right after startActivity so that it
                    // applies to this transition.
                    this.fragment.getActivity().overridePendingTransition(R.anim.pull_in_left,
                            R.anim.push_out_right);
                    // Finishing removes the reimbursement screen, so going back from the drawer
                    // does not return to it.
                    this.fragment.getActivity().finish();
                } else if (this.fragment.designVersion.equals("V")) {
                    if (this.fragment.getActivity() == null) {
                        return;
                    }

                    Intent intent1 = new Intent(this.fragment.getActivity(), SlidingDrawer.class);
                    this.fragment.startActivity(intent1);
                    this.fragment.getActivity().overridePendingTransition(R.anim.pull_in_left,
                            R.anim.push_out_right);
                    this.fragment.getActivity().finish();
                }
                break;
            default:
                if (this.fragment.designVersion.equals("V1")) {
                    if (this.fragment.getActivity() == null) {
                        return;
                    }

                    // Same as action 0 except that the host activity is not finished, so going
                    // back returns to this screen.
                    Intent intent = new Intent(this.fragment.getActivity(), SlidingDrawer_New_K.class);
                    this.fragment.startActivity(intent);
                    this.fragment.getActivity().overridePendingTransition(R.anim.pull_in_left,
                            R.anim.push_out_right);
                } else if (this.fragment.designVersion.equals("V")) {
                    if (this.fragment.getActivity() == null) {
                        return;
                    }

                    Intent intent1 = new Intent(this.fragment.getActivity(), SlidingDrawer.class);
                    this.fragment.startActivity(intent1);
                    this.fragment.getActivity().overridePendingTransition(R.anim.pull_in_left,
                            R.anim.push_out_right);
                }
                break;
        }
    }
}

/*
 * Leaves the reimbursement tabs screen for a drawer screen chosen by the fragment's designVersion
 * at click time: "V1" starts SlidingDrawer_New_K, "V" starts SlidingDrawer, and any other value
 * does nothing. Both targets open with the same slide animation. Mode 0 also finishes the host
 * activity, so the tabs screen leaves the back stack, while any other mode keeps it underneath.
 * designVersion is read on each click, so the fragment must set it before attaching this listener,
 * or equals throws on null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class OpenDesignScreenOnClickListener implements View.OnClickListener {
    public final int mode;
    public final ReimbursementTabsFragment fragment;

    public OpenDesignScreenOnClickListener(ReimbursementTabsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                if (fragment.designVersion.equals("V1")) {
                    // getActivity() is null once the fragment is detached, and returning here
                    // skips the navigation instead of failing when the Intent is built.
                    if (fragment.getActivity() == null) return;
                    Intent i = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                    fragment.startActivity(i);
                    // overridePendingTransition applies to the switch that startActivity has just
                    // begun, so it has to come right after that call.
                    fragment.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                    fragment.getActivity().finish();
                } else if (fragment.designVersion.equals("V")) {
                    if (fragment.getActivity() == null) return;
                    Intent i = new Intent(fragment.getActivity(), SlidingDrawer.class);
                    fragment.startActivity(i);
                    fragment.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                    fragment.getActivity().finish();
                }
                break;
            default:
                if (fragment.designVersion.equals("V1")) {
                    if (fragment.getActivity() == null) return;
                    Intent i = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                    fragment.startActivity(i);
                    fragment.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                } else if (fragment.designVersion.equals("V")) {
                    if (fragment.getActivity() == null) return;
                    Intent i = new Intent(fragment.getActivity(), SlidingDrawer.class);
                    fragment.startActivity(i);
                    fragment.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                }
                break;
        }
    }
}

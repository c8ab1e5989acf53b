/*
 * Handles the button of the "Leave Alert" dialog. When k is 0 it takes the user to the leave
 * dashboard of the owning LeaveRequestActivity, and designVersion picks the route: "V1" starts
 * SlidingDrawer_New_K with a slide animation, while "V" swaps a DashboardFragment into
 * fragmentContainer and updates the host drawer's title. Any other k does no work, so the button
 * only closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import app.leave.callbacks.DashboardFragment;

/**
 * Buttons of the "Leave Alert" dialog shown by {@link LeaveResponseHandler}.
 *
 *   k — 0 opens the leave dashboard, any other value only closes the dialog
 */
public final class LeaveDashboardDialogListener implements DialogInterface.OnClickListener {
    public final int k;
    public final LeaveResponseHandler owner;
    public LeaveDashboardDialogListener(LeaveResponseHandler owner, int k) {
        this.k=k;
        this.owner=owner;
    }
    @Override
    public final void onClick(DialogInterface d, int w) {
        switch (k) {
            case 0: {
                LeaveRequestActivity f=owner.activity;
                // "V1" starts a new activity, "V" replaces the fragment in fragmentContainer, and any
                // other value does nothing.
                if (f.designVersion.equals("V1")) {

                    // getActivity() is null once the fragment is detached, and the navigation is
                    // then skipped.
                    if (f.getActivity() != null) {
                        f.startActivity(new Intent(f.getActivity(), SlidingDrawer_New_K.class));
                        // Runs right after startActivity so that the new screen slides in from the
                        // left.
                        f.getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
                    }
                } else if (f.designVersion.equals("V")) {
                    if (f.getFragmentManager() != null && f.getActivity() != null) {

                        FragmentManager fm = f.getFragmentManager();
                        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
                        ft.replace(R.id.fragmentContainer, new DashboardFragment(), "Leave Dashboard");
                        ft.commit();

                        // The host activity must be a SlidingDrawer for this cast to succeed.
                        SlidingDrawer lz = (SlidingDrawer) f.getActivity();
                        lz.updateTitle("Leave Dashboard");

                    }
                }break;
            }
        }
    }
}

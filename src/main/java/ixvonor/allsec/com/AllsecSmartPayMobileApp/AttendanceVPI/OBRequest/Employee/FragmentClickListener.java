/*
 * Forwards clicks on OBRequest_Fragment's views to its static handlers, chosen by mode: 0 calls
 * onCancelSelectionClick, 1 onNewRequestClick and any other value onMultipleSubmitClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final OBRequest_Fragment fragment;

    public FragmentClickListener(OBRequest_Fragment ndRequest, int mode) {
        this.mode = mode;
        this.fragment = ndRequest;
    }

    @Override
    public final void onClick(View view) {
        OBRequest_Fragment ndRequest = this.fragment;
        switch (this.mode) {
            case 0:
                // Each handler receives the fragment and the clicked view.
                OBRequest_Fragment.onCancelSelectionClick(ndRequest, view);
                return;
            case 1:
                OBRequest_Fragment.onNewRequestClick(ndRequest, view);
                return;
            default:
                OBRequest_Fragment.onMultipleSubmitClick(ndRequest, view);
                return;
        }
    }
}

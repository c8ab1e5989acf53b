/*
 * Sends clicks on NPS fragment views to a fragment handler chosen by mode: 0 to
 * onToggleEmployeeDetails, 1 to showNotes, and any other mode to onSubmitClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import android.view.View;

public final class NpsViewClickListener implements View.OnClickListener {

    // Selects which fragment handler this shared listener forwards to.
    public final int mode;

    public final NPS_Fragment_V1 fragment;

    public NpsViewClickListener(NPS_Fragment_V1 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any mode not listed, negatives included, reaches onSubmitClick, so a view given an
        // unlisted mode triggers the submit handler.
        switch (this.mode) {
            case 0:
                NPS_Fragment_V1.onToggleEmployeeDetails(this.fragment, view);
                return;
            case 1:
                NPS_Fragment_V1.showNotes(this.fragment, view);
                return;
            default:
                NPS_Fragment_V1.onSubmitClick(this.fragment, view);
                return;
        }
    }
}

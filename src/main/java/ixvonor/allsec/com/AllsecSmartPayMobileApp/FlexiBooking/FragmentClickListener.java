/*
 * Forwards a click on the tab header's previous or next control to the fragment's static handler:
 * variant 0 goes to onPreviousTabClick and any other value to onNextTabClick, and the clicked view
 * is passed along.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int variant;
    public final FlexiBooking_Fragment fragment;

    public FragmentClickListener(FlexiBooking_Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        FlexiBooking_Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                FlexiBooking_Fragment.onPreviousTabClick(fragment, view);
                return;
            default:
                FlexiBooking_Fragment.onNextTabClick(fragment, view);
                return;
        }
    }
}

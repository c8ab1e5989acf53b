package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import android.view.View;

import app.boxes.t_2;

/**
 * View-click counterpart of FragmentDialogClickListener, with the mapping reversed: variant 0
 * books a slot, and any other value revokes one.
 */
public final class FragmentViewClickListener implements View.OnClickListener {
    public final int variant;
    public final FlexiBooking_Fragment fragment;
    public final t_2 left;
    public final t_2 right;

    public FragmentViewClickListener(FlexiBooking_Fragment fragment, t_2 left, t_2 right, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.left = left;
        this.right = right;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        FlexiBooking_Fragment fragment = this.fragment;
        t_2 right = this.right;
        t_2 left = this.left;
        switch (variant) {
            case 0:
                // The same left/right pair is handed on, so it must already be set when the
                // listener is built.
                FlexiBooking_Fragment.onBookSlotClick(fragment, left, right, view);
                return;
            default:
                FlexiBooking_Fragment.onRevokeSlotClick(fragment, left, right, view);
                return;
        }
    }
}

/*
 * Forwards a confirmation dialog's button press to the fragment with two strings taken from shared
 * Kotlin references: variant 0 calls confirmRevokeSlot and any other value calls confirmBookSlot.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

public final class FragmentDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final FlexiBooking_Fragment fragment;
    public final Ref.ObjectRef left;
    public final Ref.ObjectRef right;

    public FragmentDialogClickListener(FlexiBooking_Fragment fragment, Ref.ObjectRef left, Ref.ObjectRef right, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.left = left;
        this.right = right;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int variant = this.variant;
        FlexiBooking_Fragment fragment = this.fragment;
        Ref.ObjectRef right = this.right;
        // The elements are read at click time, not at construction, so a value set on either
        // reference after the dialog was built is the one used; an element that is not a String
        // throws ClassCastException.
        Ref.ObjectRef left = this.left;
        switch (variant) {
            case 0:
                fragment.confirmRevokeSlot((String) left.element, (String) right.element, dialog, which);
                return;
            default:
                fragment.confirmBookSlot((String) left.element, (String) right.element, dialog, which);
                return;
        }
    }
}

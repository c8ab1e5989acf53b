/*
 * Forwards a click on a slot's button to the fragment with two strings from shared Kotlin
 * references: variant 0 calls onBookSlotClick and any other value calls onRevokeSlotClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class FragmentViewClickListener implements View.OnClickListener {
    public final int variant;
    public final FlexiBooking_Fragment fragment;
    public final Ref.ObjectRef left;
    public final Ref.ObjectRef right;

    public FragmentViewClickListener(FlexiBooking_Fragment fragment, Ref.ObjectRef left, Ref.ObjectRef right, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.left = left;
        this.right = right;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        FlexiBooking_Fragment fragment = this.fragment;
        Ref.ObjectRef right = this.right;
        Ref.ObjectRef left = this.left;
        // The variant order here is the reverse of FragmentDialogClickListener, where 0 means
        // revoke; the elements are read at click time and must be Strings.
        switch (variant) {
            case 0:
                fragment.onBookSlotClick((String) left.element, (String) right.element, view);
                return;
            default:
                fragment.onRevokeSlotClick((String) left.element, (String) right.element, view);
                return;
        }
    }
}

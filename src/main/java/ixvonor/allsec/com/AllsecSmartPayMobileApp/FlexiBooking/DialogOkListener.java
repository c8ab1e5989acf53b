/*
 * Handles the Ok button of the result dialogs built by the flexi booking response handler: it
 * closes the dialog and opens the menu container screen with a slide animation. Both variants run
 * identical steps, so the variant only records which dialog built the listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

public final class DialogOkListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final FlexiBooking_Fragment fragment;

    public DialogOkListener(FlexiBooking_Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int variant = this.variant;
        Fragment fragment = this.fragment;
        switch (variant) {
            case 0:
                {
                    // Throws if the listener was built with a null fragment.
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    dialog.dismiss();
                    // getActivity returns null when the fragment is detached, and the
                    // requireActivity call below then throws IllegalStateException.
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 39);
                    fragment.startActivity(intent);
                    // overridePendingTransition has to follow startActivity directly for the slide
                    // to apply to this transition.
                    fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(fragment, "fragment");
                    dialog.dismiss();
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 39);
                    fragment.startActivity(intent);
                    fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
        }
    }
}

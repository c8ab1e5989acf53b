/*
 * Handles the Ok button of the extended-hours result dialogs: it closes the dialog and opens
 * Menu_Container_Activity with the int extra pageno set to 50, under a slide transition. The index
 * is kept, but every value, 0 to 3 and any other, runs the same steps, so the result dialogs share
 * one exit.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public final class PageNavigationClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ExtendedHours_Fragment fragment;

    public PageNavigationClickListener(ExtendedHours_Fragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final int index = this.index;
        Fragment fragment = this.fragment;
        switch (index) {
            case 0: {
                // Rejects a null fragment field before it is used.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                dialog.dismiss();
                // The fragment must still be attached: requireActivity below throws
                // IllegalStateException otherwise.
                Intent intent = new Intent(fragment.getActivity(),
                        Menu_Container_Activity.class);
                // Stored as an int, so the receiver must read it with getIntExtra; getStringExtra
                // would find no string under this key.
                intent.putExtra("pageno", 50);
                fragment.startActivity(intent);
                // overridePendingTransition must follow startActivity directly to apply to this
                // launch. The first resource animates the incoming activity and the second the
                // outgoing one.
                fragment.requireActivity().overridePendingTransition(
                        R.anim.left_slide_out, R.anim.ride_slide_in);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                dialog.dismiss();
                Intent intent = new Intent(fragment.getActivity(),
                        Menu_Container_Activity.class);
                intent.putExtra("pageno", 50);
                fragment.startActivity(intent);
                fragment.requireActivity().overridePendingTransition(
                        R.anim.left_slide_out, R.anim.ride_slide_in);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                dialog.dismiss();
                Intent intent = new Intent(fragment.getActivity(),
                        Menu_Container_Activity.class);
                intent.putExtra("pageno", 50);
                fragment.startActivity(intent);
                fragment.requireActivity().overridePendingTransition(
                        R.anim.left_slide_out, R.anim.ride_slide_in);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                dialog.dismiss();
                Intent intent = new Intent(fragment.getActivity(),
                        Menu_Container_Activity.class);
                intent.putExtra("pageno", 50);
                fragment.startActivity(intent);
                fragment.requireActivity().overridePendingTransition(
                        R.anim.left_slide_out, R.anim.ride_slide_in);
            }
        }
    }
}

/*
 * Dialog button listener that closes the dialog and opens Menu_Container_Activity with a pageno
 * extra of 48, using a right-to-left slide. All four branches, 0, 1, 2 and default, run the same
 * steps, so kind does not change the result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class PlannedOtNavigateClickListener implements DialogInterface.OnClickListener {
    public final PlannedOT_Fragment fragment;
    public final int kind;

    public PlannedOtNavigateClickListener(PlannedOT_Fragment plannedOT_Fragment, int i) {
        this.kind = i;
        this.fragment = plannedOT_Fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0: {
                // Throws if the fragment field is null, before the dialog is touched.
                Intrinsics.checkNotNullParameter(this.fragment, "fragment");
                // The dialog is dismissed before the new activity starts, so it is closed even if
                // starting the activity throws.
                dialogInterface.dismiss();
                // If the fragment is detached, getActivity gives null and fragment.startActivity
                // throws IllegalStateException, so this path needs an attached fragment.
                Intent intent = new Intent(this.fragment.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 48);
                this.fragment.startActivity(intent);
                // overridePendingTransition applies to the activity start just made, so it must
                // follow startActivity.
                this.fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "fragment");
                dialogInterface.dismiss();
                Intent intent = new Intent(this.fragment.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 48);
                this.fragment.startActivity(intent);
                this.fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(this.fragment, "fragment");
                dialogInterface.dismiss();
                Intent intent = new Intent(this.fragment.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 48);
                this.fragment.startActivity(intent);
                this.fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            // The default catches kind 3 and any other value, with the same behavior.
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "fragment");
                dialogInterface.dismiss();
                Intent intent = new Intent(this.fragment.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 48);
                this.fragment.startActivity(intent);
                this.fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
        }
    }
}

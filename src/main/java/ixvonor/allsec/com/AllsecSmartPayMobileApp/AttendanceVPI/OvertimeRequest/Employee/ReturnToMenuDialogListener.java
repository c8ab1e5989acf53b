/*
 * Dialog button handler that closes the dialog and leaves OvertimeRequest_Fragment for
 * Menu_Container_Activity with a slide transition. All four kinds run identical steps, so the kind
 * passed at construction does not change the result. The fragment must still be attached when the
 * button is pressed, because requireActivity throws otherwise.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ReturnToMenuDialogListener implements DialogInterface.OnClickListener {
    public final OvertimeRequest_Fragment fragment;
    public final int getKind;

    public ReturnToMenuDialogListener(OvertimeRequest_Fragment overtimeRequest_Fragment, int kind) {
        this.getKind = kind;
        this.fragment = overtimeRequest_Fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.getKind;
        Fragment overtimeRequest_Fragment = this.fragment;
        switch (kind) {
            case 0:
                // checkNotNullParameter throws NullPointerException naming "fragment" if the
                // listener was built with null.
                Intrinsics.checkNotNullParameter(overtimeRequest_Fragment, "fragment");
                dialogInterface.dismiss();
                Intent intent = new Intent(overtimeRequest_Fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                // The pageno extra is set to 41 for Menu_Container_Activity to read.
                intent.putExtra("pageno", 41);
                overtimeRequest_Fragment.startActivity(intent);
                // overridePendingTransition must follow startActivity to apply to this change: the
                // new screen slides in from the right while the old one slides out to the left.
                overtimeRequest_Fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            // Kinds 1, 2 and the default repeat case 0 step for step, so a change meant for all of
            // them must be made in every branch.
            case 1:
                Intrinsics.checkNotNullParameter(overtimeRequest_Fragment, "fragment");
                dialogInterface.dismiss();
                Intent intent2 = new Intent(overtimeRequest_Fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                intent2.putExtra("pageno", 41);
                overtimeRequest_Fragment.startActivity(intent2);
                overtimeRequest_Fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(overtimeRequest_Fragment, "fragment");
                dialogInterface.dismiss();
                Intent intent3 = new Intent(overtimeRequest_Fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                intent3.putExtra("pageno", 41);
                overtimeRequest_Fragment.startActivity(intent3);
                overtimeRequest_Fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                Intrinsics.checkNotNullParameter(overtimeRequest_Fragment, "fragment");
                dialogInterface.dismiss();
                Intent intent4 = new Intent(overtimeRequest_Fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                intent4.putExtra("pageno", 41);
                overtimeRequest_Fragment.startActivity(intent4);
                overtimeRequest_Fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
        }
    }
}

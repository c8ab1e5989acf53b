/*
 * Dialog button handler that closes the dialog and opens Menu_Container_Activity from the owning
 * fragment. It passes the integer extra "pageno" set to 44 and applies a slide-in-right,
 * slide-out-left animation. Indexes 0, 1 and 2, and any other value, all run these same steps, so
 * the index does not change what happens.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DialogNavigateListener implements DialogInterface.OnClickListener {
    /**
     * Only selects a switch branch; because the branches match, any value gives the same
     * navigation.
     */
    public final int index;
    public final PlannedOvertimeRequest_Fragment fragment;

    public DialogNavigateListener(PlannedOvertimeRequest_Fragment plannedOvertimeRequestFragment, int index) {
        this.index = index;
        this.fragment = plannedOvertimeRequestFragment;
    }

    /**
     * The which argument, identifying the pressed button, is not read, so the same navigation runs
     * for whichever button this listener is set on.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlannedOvertimeRequest_Fragment fragment = this.fragment;
        switch (index) {
            case 0:
                // Dismissing before starting the activity keeps the dialog from staying open
                // behind the new screen.
                dialogInterface.dismiss();
                // Needs the fragment to still be attached, because getActivity and requireActivity
                // both depend on a host activity, and requireActivity throws IllegalStateException
                // without one.
                Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 44);
                fragment.startActivity(intent);
                // overridePendingTransition must come right after startActivity for the slide pair
                // to apply to this transition.
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 1:
                dialogInterface.dismiss();
                Intent intent2 = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent2.putExtra("pageno", 44);
                fragment.startActivity(intent2);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case 2:
                dialogInterface.dismiss();
                Intent intent3 = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent3.putExtra("pageno", 44);
                fragment.startActivity(intent3);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            default:
                dialogInterface.dismiss();
                Intent intent4 = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent4.putExtra("pageno", 44);
                fragment.startActivity(intent4);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }
}

/*
 * Handles a dialog button press by dismissing the dialog and opening Menu_Container_Activity with
 * the extra "pageno" set to 33, then applying a slide-in-left and slide-out-right transition on
 * the fragment's activity. The index chosen at construction selects a branch, but all four
 * branches run the same steps.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class MenuNavigationListener implements DialogInterface.OnClickListener {
    public final int index;
    public final OverTime_FutureDate_Fragment fragment;

    /**
     * The fragment must still be attached when the button is pressed, because requireActivity
     * throws IllegalStateException otherwise.
     */
    public MenuNavigationListener(OverTime_FutureDate_Fragment overTime_FutureDate_Fragment, int i) {
        this.index = i;
        this.fragment = overTime_FutureDate_Fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.index;
        Fragment fragment = this.fragment;
        switch (i2) {
            case 0:
                // The dialog is dismissed before the new activity starts, so it is not left
                // showing over the fragment.
                dialogInterface.dismiss();
                Intent intent = new Intent(fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                intent.putExtra("pageno", 33);
                fragment.startActivity(intent);
                // overridePendingTransition has to follow startActivity directly to apply to that
                // launch; calling it earlier would leave the default animation.
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return;
            case 1:
                dialogInterface.dismiss();
                Intent intent2 = new Intent(fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                intent2.putExtra("pageno", 33);
                fragment.startActivity(intent2);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return;
            case 2:
                dialogInterface.dismiss();
                Intent intent3 = new Intent(fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                intent3.putExtra("pageno", 33);
                fragment.startActivity(intent3);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return;
            // Indexes other than 0, 1 and 2 reach this branch with the same outcome.
            default:
                dialogInterface.dismiss();
                Intent intent4 = new Intent(fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                intent4.putExtra("pageno", 33);
                fragment.startActivity(intent4);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                return;
        }
    }
}

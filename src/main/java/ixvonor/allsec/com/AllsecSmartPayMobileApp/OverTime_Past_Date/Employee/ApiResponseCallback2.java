/*
 * Handles the Ok button of the result dialogs shown after delete, cancel or submit replies: it
 * closes the dialog and opens Menu_Container_Activity with page number 31, using the closing
 * animation pair.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ApiResponseCallback2 implements DialogInterface.OnClickListener {
    public final int index;
    public final OverTime_PastDate_Fragment fragment;

    public ApiResponseCallback2(OverTime_PastDate_Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int index = this.index;
        Fragment fragment = this.fragment;
        // Every index, 0 through 5 and any other value, runs the same steps, so the index does not
        // change the outcome.
        switch(index) {
            case 0:
                // Dismissing first means the dialog is gone whichever branch runs; the dialogs
                // that use this listener are built non-cancelable, so this button is their only
                // way out.
                dialogInterface.dismiss();
                Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                // The extra is put as an int, so a reader using getIntExtra with key pageno gets
                // 31, while getStringExtra on the same key would get null.
                intent.putExtra("pageno", 31);
                fragment.startActivity(intent);
                // overridePendingTransition has to follow startActivity to replace that
                // transition's animation; requireActivity throws IllegalStateException if the
                // fragment has been detached by the time Ok is pressed.
                fragment.requireActivity().overridePendingTransition(R.anim.close_in, R.anim.close_out);
                break;
            case 1:
                dialogInterface.dismiss();
                Intent intent2 = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent2.putExtra("pageno", 31);
                fragment.startActivity(intent2);
                fragment.requireActivity().overridePendingTransition(R.anim.close_in, R.anim.close_out);
                break;
            case 2:
                dialogInterface.dismiss();
                Intent intent3 = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent3.putExtra("pageno", 31);
                fragment.startActivity(intent3);
                fragment.requireActivity().overridePendingTransition(R.anim.close_in, R.anim.close_out);
                break;
            case 3:
                dialogInterface.dismiss();
                Intent intent4 = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent4.putExtra("pageno", 31);
                fragment.startActivity(intent4);
                fragment.requireActivity().overridePendingTransition(R.anim.close_in, R.anim.close_out);
                break;
            case 4:
                dialogInterface.dismiss();
                Intent intent5 = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent5.putExtra("pageno", 31);
                fragment.startActivity(intent5);
                fragment.requireActivity().overridePendingTransition(R.anim.close_in, R.anim.close_out);
                break;
            default:
                dialogInterface.dismiss();
                Intent intent6 = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                intent6.putExtra("pageno", 31);
                fragment.startActivity(intent6);
                fragment.requireActivity().overridePendingTransition(R.anim.close_in, R.anim.close_out);
                break;
        }
    }
}

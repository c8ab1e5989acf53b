/*
 * Dismisses a result dialog and opens Menu_Container_Activity with the "pageno" extra set to 36,
 * using a right-to-left slide. OBResponseHandler passes the mode values 0 to 3 for delete, cancel,
 * submit success and submit error. All of them run the same steps, so the mode does not change the
 * outcome.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DismissNavigateListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * The fragment whose activity starts the menu screen and supplies the transition.
     */
    public final OBRequest_Fragment fragment;

    public DismissNavigateListener(OBRequest_Fragment ndRequest, int mode) {
        this.mode = mode;
        this.fragment = ndRequest;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OBRequest_Fragment ndRequest = this.fragment;
        switch (this.mode) {
            case 0:
                // The dialog is dismissed before the new activity is started.
                dialog.dismiss();
                Intent intent = new Intent(ndRequest.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 36);
                ndRequest.startActivity(intent);
                // overridePendingTransition must follow startActivity to affect that transition;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                ndRequest.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 1:
                dialog.dismiss();
                Intent intent2 = new Intent(ndRequest.getActivity(), Menu_Container_Activity.class);
                intent2.putExtra("pageno", 36);
                ndRequest.startActivity(intent2);
                ndRequest.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 2:
                dialog.dismiss();
                Intent intent3 = new Intent(ndRequest.getActivity(), Menu_Container_Activity.class);
                intent3.putExtra("pageno", 36);
                ndRequest.startActivity(intent3);
                ndRequest.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                dialog.dismiss();
                Intent intent4 = new Intent(ndRequest.getActivity(), Menu_Container_Activity.class);
                intent4.putExtra("pageno", 36);
                ndRequest.startActivity(intent4);
                ndRequest.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
        }
    }
}

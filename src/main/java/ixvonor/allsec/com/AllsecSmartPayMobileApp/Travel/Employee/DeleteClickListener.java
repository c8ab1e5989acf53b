/*
 * Handles two buttons on the travel employee dashboard, and the action code given at construction
 * picks the behaviour. Action 0 calls clearSelection on the fragment's adapter and then
 * showMainView. Any other code calls the same two in reverse order and then opens a cancelable
 * Yes/No confirmation. That dialog's buttons each get a DeleteDialogListener, with 0 for Yes and 1
 * for No.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.app.AlertDialog;
import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final TravelEmployeeDashboardFragment fragment;
    public final int action;

    public DeleteClickListener(TravelEmployeeDashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is a separate case. Every other value, not just 1, reaches the delete
        // confirmation.
        switch (action) {
            case 0:
                fragment.adapter.clearSelection();
                fragment.showMainView();
                return;
            default:
                TravelEmployeeDashboardFragment fragment = this.fragment;
                fragment.showMainView();
                fragment.adapter.clearSelection();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
                AlertDialog alert;
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Confirm");
                alertDialogBuilder.setMessage("Are you sure want to Delete ?");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("Yes", new DeleteDialogListener(fragment, 0));
                alertDialogBuilder.setNegativeButton("No", new DeleteDialogListener(fragment, 1));
                alert = alertDialogBuilder.create();
                alert.show();
                return;
        }
    }
}

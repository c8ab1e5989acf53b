/*
 * Handles the back and return buttons of the travel list, and the action code picks the behaviour.
 * Action 0 calls clearSelection on the list adapter and then resetStateViews. Any other code calls
 * both in reverse order and then shows a Yes/No confirmation. Its buttons get ReturnDialogListener
 * with codes 0 and 1.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.app.AlertDialog;
import android.view.View;

public final class ReturnClickListener implements View.OnClickListener {
    public final TravelListFragment fragment;
    public final int action;

    public ReturnClickListener(TravelListFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // TravelListFragment wires its back button with 0 and its return button with 1. Any
        // nonzero code opens the confirmation.
        switch (action) {
            case 0:
                fragment.listAdapter.clearSelection();
                fragment.resetStateViews();
                return;
            default:
                TravelListFragment fragment = this.fragment;
                fragment.resetStateViews();
                fragment.listAdapter.clearSelection();
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getActivity());
                AlertDialog alert;
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Confirm");
                alertDialogBuilder.setMessage("Are you sure want to Return ?");
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("Yes", new ReturnDialogListener(fragment, 0));
                alertDialogBuilder.setNegativeButton("No", new ReturnDialogListener(fragment, 1));
                alert = alertDialogBuilder.create();
                alert.show();
                return;
        }
    }
}

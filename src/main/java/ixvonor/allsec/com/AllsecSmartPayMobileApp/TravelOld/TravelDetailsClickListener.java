/*
 * Routes taps on the pending travel claim details screen. Each instance holds that screen's
 * activity and an action code fixed at construction, and onClick switches on the code. Code 0
 * opens SlidingDrawer, 1 goes back to the individual or group tab activity, 2 opens
 * EmployeeFormActivity filled from the activity's fields, and any other code asks the user to
 * confirm a submit. On confirmation TravelSubmitDialogListener sends the request, and
 * TravelDetailsResponseListener with action 0 handles the reply.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public final class TravelDetailsClickListener implements View.OnClickListener {

    public final int action;
    public final Travel_Employee_Pending_Details_Activity activity;

    public TravelDetailsClickListener(Travel_Employee_Pending_Details_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Travel_Employee_Pending_Details_Activity a = activity;
        Intent i;
        switch (action) {
            case 0: {
                a.startActivity(new Intent(a, SlidingDrawer.class));
                break;
            }
            // Only the exact strings "individual" and "group" lead anywhere. Any other returnType,
            // for example "Individual", returns without starting an activity, so selectedPosition
            // is passed on only along those two paths.
            case 1: {
                if (a.returnType.equals("individual")) {
                    i = new Intent(a.getApplicationContext(), TravelEmployeeTabActivity.class);
                } else if (a.returnType.equals("group")){
                    i = new Intent(a.getApplicationContext(), TravelEmployeeGroupTabActivity.class);
                } else {
                    return;
                }
                i.putExtra("selectedposition", a.selectedPosition);
                a.startActivity(i);
                break;
            }
            // The static fields read here are written by TravelDetailsResponseListener when a
            // details reply is parsed. Because they are static, they hold whatever the last parsed
            // claim left in them, even across activity instances.
            case 2: {
                Intent intent = new Intent(a, EmployeeFormActivity.class);
                Bundle args = new Bundle();
                Bundle args1 = new Bundle();
                // claimStatus, claimDate, claimAmount and claimType are filled from n_SECTOR_ID,
                // fromplace, fromdate and fromtime in the response listener. That is why they go
                // out under these keys.
                args1.putString("new_n_SECTOR_ID", Travel_Employee_Pending_Details_Activity.claimStatus);

                args1.putString("new_fromplace", Travel_Employee_Pending_Details_Activity.claimDate);
                args1.putString("new_fromdate", Travel_Employee_Pending_Details_Activity.claimAmount);
                args1.putString("new_fromtime", Travel_Employee_Pending_Details_Activity.claimType);

                args1.putString("expenseMasterId", a.expenseMasterId);

                args1.putString("n_CLAIM_ID", a.claimId);
                args1.putString("n_EXPENSE_ID", Travel_Employee_Pending_Details_Activity.expenseId);
                args1.putString("trfno", Travel_Employee_Pending_Details_Activity.claimRemarks);
                args1.putString("s_EXPENSE_HEAD", Travel_Employee_Pending_Details_Activity.expenseHead);
                args1.putString("s_DESCRIPTION", Travel_Employee_Pending_Details_Activity.description);
                // The values are nested in an inner Bundle under "newSectorDefaultValues" rather
                // than placed straight in the extras, so the receiving screen must unpack that
                // Bundle.
                args.putBundle("newSectorDefaultValues", args1);
                intent.putExtras(args);
                a.startActivity(intent);
                break;
            }
            // Yes gets a TravelSubmitDialogListener with action 0, which sends the submit, and No
            // gets action 1, which only dismisses. Both wrap this listener so they can reach the
            // activity. Because the dialog is cancelable, back or an outside tap closes it without
            // running either listener.
            default: {
                AlertDialog.Builder submitConfirmDialog = new AlertDialog.Builder(a);
                submitConfirmDialog.setCancelable(true);
                submitConfirmDialog.setTitle("Confirm");
                submitConfirmDialog.setMessage("Are you sure want to Submit ?");
                submitConfirmDialog.setInverseBackgroundForced(true);
                submitConfirmDialog.setPositiveButton("Yes", new TravelSubmitDialogListener(this, 0));
                submitConfirmDialog.setNegativeButton("No", new TravelSubmitDialogListener(this, 1));
                AlertDialog a1 = submitConfirmDialog.create();
                a1.show();
                break;
            }
        }
    }
}

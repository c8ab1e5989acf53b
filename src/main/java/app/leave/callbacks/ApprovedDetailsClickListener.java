/*
 * Handles clicks on the approved-leave details screen, with the action fixed by the mode given at
 * construction. Mode 0 closes the activity. Mode 1 opens a drawer screen chosen by the activity's
 * designVersion. Any other mode asks the user to confirm cancelling the leave. That confirmation
 * dialog hands its Yes and No buttons to CancelLeaveDialogListener and passes this listener along,
 * so the dialog callback can reach the same activity.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ApprovedDetailsClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. 0 and 1 have their own branches, and every other value falls
     * through to the cancel-confirmation dialog.
     */
    public final int mode;
    public final EmployeeApproved_DetailsActivity activity;

    public ApprovedDetailsClickListener(EmployeeApproved_DetailsActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // Only "V1" and "V" lead to a screen, and any other designVersion makes this click
                // do nothing. designVersion must be non-null because equals is called on it.
                if (this.activity.designVersion.equals("V1")) {
                    Intent intent = new Intent(this.activity, SlidingDrawer_New_K.class);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else if (this.activity.designVersion.equals("V")) {
                    Intent intent2 = new Intent(this.activity, SlidingDrawer.class);
                    this.activity.startActivity(intent2);
                    this.activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                return;
            default:
                // The dialog is built on the activity itself, so it belongs to that activity's
                // window.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Confirm");
                alertDialogBuilder.setMessage("Are you sure want to Cancel this leave ?");
                alertDialogBuilder.setInverseBackgroundForced(true);
                // Mode 0 on the dialog listener sends the cancel request and mode 1 only
                // dismisses, so the button order here decides which choice cancels the leave.
                alertDialogBuilder.setPositiveButton("Yes", new CancelLeaveDialogListener(this, 0));
                alertDialogBuilder.setNegativeButton("No", new CancelLeaveDialogListener(this, 1));

                alertDialogBuilder.create().show();
                return;
        }
    }
}

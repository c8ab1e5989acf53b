/*
 * Dispatches button clicks on the cancellation details screen by mode. Mode 0 closes the screen,
 * and mode 1 opens the screen chosen by designVersion. Mode 2 checks the remark and then asks for
 * approval in a Yes/No dialog, and every other value does the same for rejection. The dialog
 * listeners hold this object and reach the activity through it, so the remark, ids and session key
 * all come from the shared activity fields when Yes is pressed.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationPendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public final class ApproverActionClickListener implements View.OnClickListener {

    public final ApproverCancellationPendingDetailsActivity activity;

    /**
     * 0 finishes the activity, 1 navigates, 2 approves, and any other value, including negatives,
     * rejects.
     */
    public final int mode;

    public ApproverActionClickListener(
            ApproverCancellationPendingDetailsActivity activity,
            int mode) {

        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {

        if (mode == 0) {
            activity.finish();

        } else if (mode == 1) {

            Intent intent;
            // Only the exact values V1 and V pick a target; any other value returns without
            // starting an activity or animating.
            if (activity.designVersion.equals("V1")) {
                intent = new Intent(activity, SlidingDrawer_New_K.class);
            } else if (activity.designVersion.equals("V")) {
                intent = new Intent(activity, SlidingDrawer.class);

            } else {
                return;
            }

            activity.startActivity(intent);
            // The slide animations apply to the transition just started.
            activity.overridePendingTransition(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
            );


        } else if (mode==2){
            // Stored on the activity before the empty check, so the confirmation listener later
            // reads the same field.
            activity.commentText =
                    activity.commentInput.getText().toString();

            // Only the exact empty string is blocked; remarks made only of spaces pass, because
            // the text is not trimmed.
            if (activity.commentText.equals("")) {

                Toast.makeText(
                        activity.getApplicationContext(),
                        "Please type remarks",
                        Toast.LENGTH_LONG
                ).show();

            } else {

                AlertDialog.Builder alertDialogBuilder =
                        new AlertDialog.Builder(activity);

                // Cancelable, so Back closes the dialog without calling either button listener.
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Confirm");
                alertDialogBuilder.setMessage("Are you sure want to Approve ?");

                alertDialogBuilder.setInverseBackgroundForced(true);

                // Yes (mode 0) sends the approval request; No (mode 1) only dismisses.
                alertDialogBuilder.setPositiveButton(
                        "Yes",
                        new ApproveConfirmDialogListener(this,0)
                );

                alertDialogBuilder.setNegativeButton(
                        "No",
                        new ApproveConfirmDialogListener(this,1)
                );

                Dialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
        else{
            // Mirrors the approve branch, but the Yes and No buttons are wired to
            // RejectConfirmDialogListener.
            activity.commentText =
                    activity.commentInput.getText().toString();

            if (activity.commentText.equals("")) {

                Toast.makeText(
                        activity.getApplicationContext(),
                        "Please type remarks",
                        Toast.LENGTH_LONG
                ).show();

            } else {

                AlertDialog.Builder alertDialogBuilder =
                        new AlertDialog.Builder(activity);

                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setTitle("Confirm");
                alertDialogBuilder.setMessage("Are you sure want to Reject ?");

                alertDialogBuilder.setInverseBackgroundForced(true);

                alertDialogBuilder.setPositiveButton(
                        "Yes",
                        new RejectConfirmDialogListener(this,0)
                );

                alertDialogBuilder.setNegativeButton(
                        "No",
                        new RejectConfirmDialogListener(this,1)
                );

                Dialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        }
    }

}

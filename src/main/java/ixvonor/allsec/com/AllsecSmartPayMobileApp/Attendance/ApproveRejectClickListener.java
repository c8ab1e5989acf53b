/*
 * Handles the four buttons of the pending attendance details screen, picking the behaviour by the
 * action number passed to the constructor. Action 0 closes the screen, and 1 opens the drawer
 * screen that matches the activity's design version. Action 2 asks for confirmation before
 * approving, and any other value asks before rejecting. The dialogs hand their buttons to
 * ApproveConfirmListener and RejectConfirmListener, which reach the screen's inputs and ids
 * through this listener's activity field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Back, home, approve and reject buttons of the pending attendance details screen.
 */
public final class ApproveRejectClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Shared with the confirm listeners, which read the remark, the approved times, the ids and
     * the session key from it.
     */
    public final ApproverAttendancePendingDetailsActivity activity;

    public ApproveRejectClickListener(ApproverAttendancePendingDetailsActivity approverAttendancePendingDetailsActivity, int i) {
        this.action = i;
        this.activity = approverAttendancePendingDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // Only the exact values "V1" and "V" start a screen; with any other version the
                // button does nothing but return.
                if (this.activity.appDesignVersion.equals("V1")) {
                    Intent intent = new Intent(this.activity, SlidingDrawer_New_K.class);
                    this.activity.startActivity(intent);
                    // The slide animation applies only when a screen was started in the same
                    // branch.
                    this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (this.activity.appDesignVersion.equals("V")) {
                    Intent intent = new Intent(this.activity, SlidingDrawer.class);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            case 2:
                this.activity.reasonInput.getText().toString();
                AlertDialog.Builder alert = new AlertDialog.Builder(this.activity);
                // Because the dialog is cancelable, Back or a tap outside closes it without
                // calling either confirm listener, so no request is sent.
                alert.setCancelable(true);
                alert.setTitle("Confirm");
                alert.setMessage("Do you want to Approve ?");
                alert.setInverseBackgroundForced(true);
                // Yes gets action 0, which sends the request, and No gets action 1, which only
                // dismisses.
                alert.setPositiveButton("Yes", new ApproveConfirmListener(this, 0));
                alert.setNegativeButton("No", new ApproveConfirmListener(this, 1));
                alert.create().show();
                return;
            default:
                // Reject requires a remark: an empty box shows a toast and no dialog. Only the
                // exact empty string is refused, so a remark made only of spaces passes and is
                // sent.
                if (this.activity.reasonInput.getText().toString().equals("")) {
                    Toast.makeText(this.activity, "Please Enter Remarks", Toast.LENGTH_LONG).show();

                } else {
                    AlertDialog.Builder alert2 = new AlertDialog.Builder(this.activity);
                    alert2.setCancelable(true);
                    alert2.setTitle("Confirm");
                    alert2.setMessage("Do you want to Reject ?");
                    alert2.setInverseBackgroundForced(true);
                    // The reject listeners mirror the approve ones: 0 sends with status "R" and 1
                    // dismisses.
                    alert2.setPositiveButton("Yes", new RejectConfirmListener(this, 0));
                    alert2.setNegativeButton("No", new RejectConfirmListener(this, 1));
                    alert2.create().show();
                    return;
                }
                return;
        }
    }
}

/*
 * Handles the attendance edit screen's button taps, with caseIndex choosing the action: 0 closes
 * the screen, 1 opens the navigation drawer screen, 2 asks to confirm a submit and any other index
 * asks to confirm a delete. The confirm dialogs hand their Yes and No buttons to
 * AttendanceSubmitDialogListener, which builds and posts the requests, so this class only routes
 * and asks.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttendanceButtonClickListener implements View.OnClickListener {

    public final int caseIndex;
    public final AttendanceEditSavedSubmit activity;

    public AttendanceButtonClickListener(AttendanceEditSavedSubmit activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        AttendanceEditSavedSubmit activity = this.activity;
        switch (caseIndex) {
            case 0:
                // Closing the activity returns to whichever screen is under it on the back stack.
                activity.finish();
                return;
            case 1: {
                Intent intent;
                // appDesignVersion must not be null here. A value other than V1 or V leaves the
                // user on this screen.
                if (activity.appDesignVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (activity.appDesignVersion.equals("V")) {
                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }
                // The edit screen is not finished, so Back from the drawer comes back here.
                activity.startActivity(intent);
                // This must follow startActivity directly for the slide to apply to this
                // transition.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 2: {
                TextInputEditText fileNameView = AttendanceEditSavedSubmit.inDateEditText;
                activity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // A cancelled dialog, by Back or a tap outside, fires neither button listener, so
                // nothing is sent.
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure want to Submit ?");
                builder.setInverseBackgroundForced(true);
                // The submit pair uses indices 0 (Yes, sends the entry) and 1 (No, only
                // dismisses); the delete dialog below uses 2 and 3.
                builder.setPositiveButton("Yes", new AttendanceSubmitDialogListener(activity, 0));
                builder.setNegativeButton("No", new AttendanceSubmitDialogListener(activity, 1));
                builder.create().show();
                return;
            }
            // Index 3 and any other value not handled above end up here.
            default: {
                TextInputEditText textListView = AttendanceEditSavedSubmit.inDateEditText;
                activity.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure want to Delete ?");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Yes", new AttendanceSubmitDialogListener(activity, 2));
                builder.setNegativeButton("No", new AttendanceSubmitDialogListener(activity, 3));
                builder.create().show();
                return;
            }
        }
    }
}

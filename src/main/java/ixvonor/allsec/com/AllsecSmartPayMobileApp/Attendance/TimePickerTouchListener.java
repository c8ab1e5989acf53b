/*
 * Opens a 24-hour time picker when the user lifts a finger on one of the approver's time fields,
 * starting from that field's current text. Kind 0 works with approvedInTimeInput and any other
 * kind with approvedOutTimeInput, and each passes itself to a TimePickerCallback with its own
 * kind.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.app.TimePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

import app.actions.TimePickerCallback;

public final class TimePickerTouchListener implements View.OnTouchListener {

    public final ApproverAttendancePendingDetailsActivity activity;

    public final int kind;

    public TimePickerTouchListener(ApproverAttendancePendingDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0:
                // Only the release action opens the dialog, so one tap shows a single picker
                // rather than one per touch event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // split with limit 2 yields at most two tokens: "09:30" gives 9 and 30, while
                    // "09:30:00" leaves "30:00" as the second token, which then fails to parse.
                    String[] tokens = activity.approvedInTimeInput.getText().toString().trim().split(":", 2);
                    int hour, minute;
                    try {
                        hour = Integer.parseInt(tokens[0]);
                        minute = Integer.parseInt(tokens[1]);
                    } catch (Exception e) {
                        // Fall back to the current time when the field holds no valid time
                        Calendar rightNow = Calendar.getInstance();
                        // 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, the fields the
                        // other case names. An empty field gives one empty token and a
                        // NumberFormatException, and text with no colon gives one token and an
                        // ArrayIndexOutOfBoundsException; the catch handles both.
                        hour = rightNow.get(11);
                        minute = rightNow.get(12);
                    }
                    TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new TimePickerCallback(2, this), hour, minute, true);
                    timePickerDialog.setTitle("Select Time");
                    timePickerDialog.show();
                }
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs.
                return false;
            default:
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    String[] tokens = activity.approvedOutTimeInput.getText().toString().trim().split(":", 2);
                    int minute, hour;
                    try {
                        hour = Integer.parseInt(tokens[0]);
                        minute = Integer.parseInt(tokens[1]);
                    } catch (Exception e) {
                        // Fall back to the current time when the field holds no valid time
                        Calendar rightNow = Calendar.getInstance();
                        hour = rightNow.get(Calendar.HOUR_OF_DAY);
                        minute = rightNow.get(Calendar.MINUTE);
                    }
                    TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new TimePickerCallback(3, this), hour, minute, true);
                    timePickerDialog.setTitle("Select Time");
                    timePickerDialog.show();
                }
        }
        return false;
    }
}

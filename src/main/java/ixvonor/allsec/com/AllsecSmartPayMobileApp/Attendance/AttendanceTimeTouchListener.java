/*
 * Opens the pickers for the attendance edit screen's in time, out time, shift and activity:
 * indices 0 and 1 show 24-hour time pickers, index 2 shows a single-choice list of shifts and any
 * other index shows a list of activities. A time picker starts from the field's current hh:mm text
 * when that text parses, and from the device clock otherwise. The chosen value is handled by
 * TimePickerCallback or DialogClickListener, each given a kind number and this listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import app.actions.TimePickerCallback;
import app.attachment.DialogClickListener;

import java.util.ArrayList;
import java.util.Calendar;

public final class AttendanceTimeTouchListener implements View.OnTouchListener {

    public final int caseIndex;
    public final AttendanceEditSavedSubmit activity;

    public AttendanceTimeTouchListener(AttendanceEditSavedSubmit activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int caseIndex = this.caseIndex;
        AttendanceEditSavedSubmit activity = this.activity;
        switch (caseIndex) {
            case 0:
                if (motionEvent.getAction() == 1) {
                    // The limit of 2 keeps at most two parts: "09:30" gives 9 and 30, while "9"
                    // leaves no second part and both "" and "09:30:00" fail to parse, so all three
                    // fall back to the current time.
                    String[] splitRow = activity.inTimeEditText.getText().toString().trim().split(":", 2);
                    int hour;
                    int minute;
                    try {
                        hour = Integer.parseInt(splitRow[0]);
                        minute = Integer.parseInt(splitRow[1]);
                    }  catch (Exception e) {
                        Calendar calendar = Calendar.getInstance();
                        hour = calendar.get(Calendar.HOUR_OF_DAY);
                        minute = calendar.get(Calendar.MINUTE);
                    }
                    TimePickerCallback timePickerCallback = new TimePickerCallback(6, this);
                    AttendanceEditSavedSubmit attendanceEditSavedSubmit = this.activity;
                    // The final argument true shows the picker in 24-hour form, matching the hh:mm
                    // text read above.
                    TimePickerDialog timePickerDialog1 = new TimePickerDialog(attendanceEditSavedSubmit, timePickerCallback, hour, minute, true);
                    timePickerDialog1.setTitle("Select Time");
                    timePickerDialog1.show();
                }
                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs.
                return false;
            case 1:
                if (motionEvent.getAction() == 1) {
                    // This uses the same parsing and fallback as the in-time branch, but reads the
                    // out-time field.
                    String[] splitRow2 = activity.outTimeEditText.getText().toString().trim().split(":", 2);
                    int hour;
                    int minute;
                    try {
                        hour = Integer.parseInt(splitRow2[0]);
                        minute = Integer.parseInt(splitRow2[1]);
                    }  catch (Exception e) {
                        Calendar calendar = Calendar.getInstance();
                        hour = calendar.get(Calendar.HOUR_OF_DAY);
                        minute = calendar.get(Calendar.MINUTE);
                    }
                    TimePickerCallback timePickerCallback1 = new TimePickerCallback(7, this);
                    AttendanceEditSavedSubmit attendanceEditSavedSubmit1 = this.activity;
                    TimePickerDialog timePickerDialog2 = new TimePickerDialog(attendanceEditSavedSubmit1, timePickerCallback1, hour, minute, true);
                    timePickerDialog2.setTitle("Select Time");
                    timePickerDialog2.show();
                }
                return false;
            case 2:
                if (motionEvent.getAction() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Pick a Shift Type");
                    ArrayList<String> arrayList = activity.shiftList;
                    // The array holds the list's items in order; an empty list gives a dialog with
                    // no choices.
                    String[] items = arrayList.toArray(new String[arrayList.size()]);
                    // A checked index of -1 means no item starts selected.
                    builder.setSingleChoiceItems(items, -1, new DialogClickListener(23, this));
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                return false;
            default:
                if (motionEvent.getAction() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Pick a Shift Type");
                    // This lists activityList under the same title as the shift branch.
                    ArrayList<String> arrayList = activity.activityList;
                    String[] items = arrayList.toArray(new String[arrayList.size()]);
                    builder.setSingleChoiceItems(items, -1, new DialogClickListener(24, this));
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                return false;
        }
    }
}

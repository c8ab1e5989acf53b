/*
 * Touch handler for the attendance correction form that opens a picker when the finger lifts,
 * chosen by the type given at construction. Types 0 to 2 show single-choice lists built from the
 * static lists that AttendanceDataResponseListener fills. Every other type shows a 24-hour time
 * picker that starts at the current time. Selections go to DialogClickListener or
 * TimePickerCallback, together with a mode number and this listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.actions.TimePickerCallback;
import app.attachment.DialogClickListener;

import java.util.ArrayList;
import java.util.Calendar;

public final class AttendanceTouchListener2 implements View.OnTouchListener {

    public final AttendanceCorrectionActivity screen;
    public final int type;
    public AttendanceTouchListener2(AttendanceCorrectionActivity screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    /**
     * Every branch returns false, so the touch is not consumed and the view's own handling still
     * runs. Pickers open only for action 1, ACTION_UP, so one tap opens one dialog rather than one
     * per move event.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (type) {
            case 0:
                if (event.getAction() == 1) {
                    // If dateField still shows the upper-case pattern placeholder, no attendance
                    // date has been chosen yet, and the correction types depend on that date.
                    if (AttendanceCorrectionActivity.upperDatePattern.equals(AttendanceCorrectionActivity.dateField.getText().toString().trim())) {
                        Toast toast = Toast.makeText(screen.getActivity(), "Please Select Attendance Date", Toast.LENGTH_LONG);
                        toast.show();
                    } else {
                        ArrayList dateList = AttendanceCorrectionActivity.dateList;
                        // AttendanceDataResponseListener leaves dateList empty when the server
                        // returns no correction types, which is why this branch shows the same
                        // message as that class.
                        if (dateList.size() != 0) {
                            screen.dialogBuilder = new AlertDialog.Builder(screen.getActivity());
                            screen.dialogBuilder.setTitle("Pick a Correction Type");
                            // A checked index of -1 leaves no item preselected. The list is copied
                            // into a String array for the dialog, and DialogClickListener mode 20
                            // handles the choice.
                            screen.dialogBuilder.setSingleChoiceItems((CharSequence[]) dateList.toArray(new String[dateList.size()]), -1, new DialogClickListener(20, this));
                            AlertDialog dialog = screen.dialogBuilder.create();
                            dialog.show();
                        } else {
                            Toast toast = Toast.makeText(screen.getActivity(), "Attendance correction already raised for this date.", Toast.LENGTH_LONG);
                            toast.show();
                        }
                    }
                }
                return false;
            case 1:
                if (event.getAction() == 1) {
                    // The shift types come from inTimeList, and DialogClickListener mode 21
                    // handles the choice.
                    screen.dialogBuilder = new AlertDialog.Builder(screen.getActivity());
                    screen.dialogBuilder.setTitle("Pick a Shift Type");
                    ArrayList inTimeList = AttendanceCorrectionActivity.inTimeList;
                    screen.dialogBuilder.setSingleChoiceItems((CharSequence[]) inTimeList.toArray(new String[inTimeList.size()]), -1, new DialogClickListener(21, this));
                    AlertDialog dialog = screen.dialogBuilder.create();
                    dialog.show();
                }
                return false;
            case 2:
                if (event.getAction() == 1) {
                    // This branch uses a local builder instead of screen.dialogBuilder and lists
                    // locationList, with the choice handled by mode 22.
                    AlertDialog.Builder builderLocation = new AlertDialog.Builder(screen.getActivity());
                    builderLocation.setTitle("Pick a Shift Type");
                    ArrayList locationList = AttendanceCorrectionActivity.locationList;
                    builderLocation.setSingleChoiceItems((CharSequence[]) locationList.toArray(new String[locationList.size()]), -1, new DialogClickListener(22, this));
                    AlertDialog dialog = builderLocation.create();
                    dialog.show();
                }
                return false;
            case 3:
                if (event.getAction() == 1) {
                    Calendar calendar = Calendar.getInstance();
                    // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens at
                    // the current local time. The final true argument selects 24-hour display.
                    int hourOfDay = calendar.get(11);
                    int minute = calendar.get(12);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(screen.getActivity(), new TimePickerCallback(4, this), hourOfDay, minute, true);
                    timePickerDialog.setTitle("Select Time");
                    timePickerDialog.show();
                }
                return false;
            default:
                // Works like type 3, but reports to TimePickerCallback mode 5 instead of mode 4.
                if (event.getAction() == 1) {
                    Calendar calendar = Calendar.getInstance();
                    int hourOfDay = calendar.get(11);
                    int minute = calendar.get(12);
                    TimePickerDialog timePickerDialog1 = new TimePickerDialog(screen.getActivity(), new TimePickerCallback(5, this), hourOfDay, minute, true);
                    timePickerDialog1.setTitle("Select Time");
                    timePickerDialog1.show();
                }
                return false;
        }
    }
}

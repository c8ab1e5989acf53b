/*
 * Receives the time chosen in a TimePickerDialog and writes it as text into one field, with type
 * choosing both the listener class to cast to and the field. Most cases build the text as hour and
 * minute joined by a colon, each part formatted by the screen's checkDigit. Cases 0 and 1 also
 * copy the text into one of the adapter's lists at the listener's row position. Android reports
 * the hour as 0–23 whatever the dialog's display mode, so picking 2:30 PM arrives as hour 14,
 * minute 30.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ApproverAttendancePendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCorrectionActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEditSavedSubmit;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTimeTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TimePickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceFormTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogPickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormTouchListener;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import app.boxes.AppUtils;

import java.text.MessageFormat;
import java.util.ArrayList;

public final class TimePickerCallback implements TimePickerDialog.OnTimeSetListener {
    // Selects which field of the owning listener receives the picked time.
    public final int type;
    /**
     * Cast in onTimeSet to the class its type implies; a mismatched pair is only caught there, as
     * a ClassCastException once the user confirms a time.
     */
    public final View.OnTouchListener listener;

    public TimePickerCallback(int type, View.OnTouchListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        switch (this.type) {
            case 0:
                TimeTouchListener timeTouchListener = (TimeTouchListener) this.listener;
                timeTouchListener.editor.setText(timeTouchListener.adapter.checkDigit(hour) + ":" + timeTouchListener.adapter.checkDigit(minute));
                // The text is read back from the editor so the list holds exactly what the field
                // shows; set replaces an existing entry, so the list must already reach position.
                timeTouchListener.adapter.history.set(timeTouchListener.position, timeTouchListener.editor.getText().toString());
                return;
            case 1:
                TimeTouchListener timeTouchListener2 = (TimeTouchListener) this.listener;
                timeTouchListener2.editor.setText(timeTouchListener2.adapter.checkDigit(hour) + ":" + timeTouchListener2.adapter.checkDigit(minute));
                // Same as case 0 but stored in the filtered list, which TimeTouchListener selects
                // for any of its types other than 0.
                timeTouchListener2.adapter.filteredItems.set(timeTouchListener2.position, timeTouchListener2.editor.getText().toString());
                return;
            case 2:
                TimePickerTouchListener timePickerTouchListener = (TimePickerTouchListener) this.listener;
                // Cases 2 and 3 fill the approved in and out times of the activity held by the
                // listener.
                timePickerTouchListener.activity.approvedInTimeInput.setText(timePickerTouchListener.activity.checkDigit(hour) + ":" + timePickerTouchListener.activity.checkDigit(minute));
                return;
            case 3:
                TimePickerTouchListener timePickerTouchListener2 = (TimePickerTouchListener) this.listener;
                timePickerTouchListener2.activity.approvedOutTimeInput.setText(timePickerTouchListener2.activity.checkDigit(hour) + ":" + timePickerTouchListener2.activity.checkDigit(minute));
                return;
            case 4:
                // Cases 4 and 5 write to static fields of AttendanceCorrectionActivity; the
                // listener's screen is used only for formatting, so whichever fields the class
                // currently holds are the ones updated.
                AttendanceCorrectionActivity.reasonField.setText(((AttendanceTouchListener2) this.listener).screen.checkDigit(hour) + ":" + ((AttendanceTouchListener2) this.listener).screen.checkDigit(minute));
                return;
            case 5:
                AttendanceCorrectionActivity.noteField.setText(((AttendanceTouchListener2) this.listener).screen.checkDigit(hour) + ":" + ((AttendanceTouchListener2) this.listener).screen.checkDigit(minute));
                return;
            case 6:
                AttendanceTimeTouchListener attendanceTimeTouchListener = (AttendanceTimeTouchListener) this.listener;
                // Cases 6 and 7 fill the in and out time fields of the listener's activity.
                attendanceTimeTouchListener.activity.inTimeEditText.setText(attendanceTimeTouchListener.activity.checkDigit(hour) + ":" + attendanceTimeTouchListener.activity.checkDigit(minute));
                return;
            case 7:
                AttendanceTimeTouchListener attendanceTimeTouchListener2 = (AttendanceTimeTouchListener) this.listener;
                attendanceTimeTouchListener2.activity.outTimeEditText.setText(attendanceTimeTouchListener2.activity.checkDigit(hour) + ":" + attendanceTimeTouchListener2.activity.checkDigit(minute));
                return;
            case 8:
                AttendanceFormTouchListener attendanceFormTouchListener = (AttendanceFormTouchListener) this.listener;
                // Cases 8 to 12 all go to the same form activity; case 9 writes the time into the
                // field named inputEndDate.
                attendanceFormTouchListener.activity.inputToTime.setText(attendanceFormTouchListener.activity.checkDigit(hour) + ":" + attendanceFormTouchListener.activity.checkDigit(minute));
                return;
            case 9:
                AttendanceFormTouchListener attendanceFormTouchListener2 = (AttendanceFormTouchListener) this.listener;
                attendanceFormTouchListener2.activity.inputEndDate.setText(attendanceFormTouchListener2.activity.checkDigit(hour) + ":" + attendanceFormTouchListener2.activity.checkDigit(minute));
                return;
            case 10:
                AttendanceFormTouchListener attendanceFormTouchListener3 = (AttendanceFormTouchListener) this.listener;
                attendanceFormTouchListener3.activity.inputStartTime.setText(attendanceFormTouchListener3.activity.checkDigit(hour) + ":" + attendanceFormTouchListener3.activity.checkDigit(minute));
                return;
            case 11:
                AttendanceFormTouchListener attendanceFormTouchListener4 = (AttendanceFormTouchListener) this.listener;
                attendanceFormTouchListener4.activity.inputEndTime.setText(attendanceFormTouchListener4.activity.checkDigit(hour) + ":" + attendanceFormTouchListener4.activity.checkDigit(minute));
                return;
            case 12:
                AttendanceFormTouchListener attendanceFormTouchListener5 = (AttendanceFormTouchListener) this.listener;
                attendanceFormTouchListener5.activity.inputAttendanceTime.setText(attendanceFormTouchListener5.activity.checkDigit(hour) + ":" + attendanceFormTouchListener5.activity.checkDigit(minute));
                return;
            case 13:
                ((DialogPickerTouchListener) this.listener).editText.setText(MessageFormat.format("{0}:{1}", AppUtils.padTwoDigits(hour), AppUtils.padTwoDigits(minute)));
                return;
            case 14:
                EmployeeFormTouchListener employeeFormTouchListener = (EmployeeFormTouchListener) this.listener;
                // Case 14 fills the from time; the default branch below fills the to time.
                employeeFormTouchListener.activity.fromTimeInput.setText(employeeFormTouchListener.activity.checkDigit(hour) + ":" + employeeFormTouchListener.activity.checkDigit(minute));
                return;
            default:
                // Every type above 14, or below 0, lands here and is cast to
                // EmployeeFormTouchListener.
                EmployeeFormTouchListener employeeFormTouchListener2 = (EmployeeFormTouchListener) this.listener;
                employeeFormTouchListener2.activity.toTimeInput.setText(employeeFormTouchListener2.activity.checkDigit(hour) + ":" + employeeFormTouchListener2.activity.checkDigit(minute));
                return;
        }
    }
}

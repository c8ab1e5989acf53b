/*
 * Handles touches on the leave request screen's fields. One class serves several fields, and the
 * mode number given at construction picks which one. Each mode acts only when the finger lifts,
 * and opens either a single-choice list built from one of the activity's name lists or a date
 * picker started from the current From or To text. Choices come back through separate callback
 * objects that are given this listener, so they reach the activity through it. The half-day modes
 * read both date fields to decide which option set to offer, and every path returns false, so the
 * touch is never consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDatePickerListener;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class LeaveRequestTouchListener implements View.OnTouchListener {

    /**
     * Picks the branch in onTouch: 0 to 5 each have their own handling, and any other value takes
     * the default half-day branch.
     */
    public final int mode;

    /**
     * Screen whose date fields, name lists and dialogBuilder field are read and overwritten here;
     * the callbacks reach it through this listener.
     */
    public final Leave_V1RequestActivity activity;

    public LeaveRequestTouchListener(Leave_V1RequestActivity leave_v1requestActivity,int i) {
        this.mode = i;
        this.activity = leave_v1requestActivity;

    }



    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.mode;
         Leave_V1RequestActivity leave_v1requestActivity = this.activity;
        switch (i) {
            case 0:
                // Only ACTION_UP (value 1) opens a dialog; down and move events return at once, so
                // one tap opens one dialog rather than several.
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                AlertDialog.Builder leaveTypeBuilder = new AlertDialog.Builder(leave_v1requestActivity);
                leaveTypeBuilder.setTitle("Pick a LeaveType");
                ArrayList leaveItems = leave_v1requestActivity.incidentDateNames;
                // Items come from incidentDateNames with nothing preselected (-1); the pick goes
                // to AlertOkListener built with mode 19 and this listener.
                leaveTypeBuilder.setSingleChoiceItems((CharSequence[]) leaveItems.toArray(new String[leaveItems.size()]), -1, new dashboard.AlertOkListener(19, this));
                AlertDialog create = leaveTypeBuilder.create();
                create.show();
                return false;
            case 1:
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                // Unlike mode 0, the builder is stored in the activity's dialogBuilder field,
                // replacing any earlier one; the callback here is built with mode 21.
                leave_v1requestActivity.dialogBuilder = new AlertDialog.Builder(leave_v1requestActivity);
                leave_v1requestActivity.dialogBuilder.setTitle("Pick a LeaveType");
                ArrayList fromDays = leave_v1requestActivity.leaveTypeNames;
                leave_v1requestActivity.dialogBuilder.setSingleChoiceItems((CharSequence[]) fromDays.toArray(new String[fromDays.size()]), -1, new dashboard.AlertOkListener(21, this));
               leave_v1requestActivity.dialogBuilder.create().show();
                return false;
            case 2:
                if (motionEvent.getAction() != 1) {
                    return false;
                }
               leave_v1requestActivity.dialogBuilder = new AlertDialog.Builder(leave_v1requestActivity);
                leave_v1requestActivity.dialogBuilder.setTitle("Pick a LeaveType");
                 // Same pattern as mode 1, but with subLeaveNames and callback mode 22.
                 ArrayList toDays = leave_v1requestActivity.subLeaveNames;
               leave_v1requestActivity.dialogBuilder.setSingleChoiceItems((CharSequence[]) toDays.toArray(new String[toDays.size()]), -1, new dashboard.AlertOkListener(22, this));
               leave_v1requestActivity.dialogBuilder.create().show();
                return false;
            case 3:
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                // A From field whose text equals datePatternUpper counts as having no date. The To
                // picker will not open then, because the From date becomes its lower bound below.
                if (leave_v1requestActivity.fromDateInput.getText().toString().equals(leave_v1requestActivity.datePatternUpper)) {
                    Toast.makeText(leave_v1requestActivity, "Please select From Date to select To Date", Toast.LENGTH_LONG).show();
                    return false;
                }
                Calendar calendar = Calendar.getInstance();
                String toDateValue = leave_v1requestActivity.toDateInput.getText().toString();
                int year = 0;
                int month = 0;
                int day = 0;
                // The picker starts at today when To is unset, otherwise at the parsed To date. If
                // the To text fails to parse, calendar was never moved by setTime, so it also
                // falls back to today.
                if (toDateValue.equals(leave_v1requestActivity.datePatternUpper)) {
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, as DatePickerDialog
                    // expects) and DAY_OF_MONTH.
                    year = calendar.get(1);
                    month = calendar.get(2);
                    day = calendar.get(5);
                } else {
                    try {
                        Date parsedToDate = new SimpleDateFormat(leave_v1requestActivity.datePattern, Locale.US).parse(toDateValue);
                        calendar.setTime(parsedToDate);
                        year = calendar.get(1);
                        month = calendar.get(2);
                        day = calendar.get(5);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        year = calendar.get(1);
                        month = calendar.get(2);
                        day = calendar.get(5);
                    }
                }
                // The chosen To date comes back through LeaveDateSetListener, which is given this
                // listener.
                LeaveDateSetListener dateSetListener = new LeaveDateSetListener(this);
                Leave_V1RequestActivity requestActivity = this.activity;
                DatePickerDialog datePickerDialog = new DatePickerDialog(requestActivity, dateSetListener, year, month, day);
                datePickerDialog.setTitle("Select date");
                // The From date is parsed with the same datePattern and set as the picker minimum,
                // so a To date earlier than From cannot be chosen.
                Date date = null;
                try {
                    date = new SimpleDateFormat(leave_v1requestActivity.datePattern, Locale.US).parse(leave_v1requestActivity.fromDateInput.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
                datePickerDialog.show();
                return false;
            case 4:
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                Calendar startCalendar = Calendar.getInstance();
                String fromDateValue = leave_v1requestActivity.fromDateInput.getText().toString();
                int startYear = 0;
                int startMonth = 0;
                int startDay = 0;
                // The From picker starts at today when From is unset, otherwise at the parsed From
                // date.
                if (fromDateValue.equals(leave_v1requestActivity.datePatternUpper)) {
                    startYear = startCalendar.get(1);
                    startMonth = startCalendar.get(2);
                    startDay = startCalendar.get(5);
                } else {
                    try {
                        Date parsedFromDate = new SimpleDateFormat(leave_v1requestActivity.datePattern, Locale.US).parse(fromDateValue);
                        startCalendar.setTime(parsedFromDate);
                        startYear = startCalendar.get(1);
                        startMonth = startCalendar.get(2);
                        startDay = startCalendar.get(5);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // No minimum date is set for From; the result goes to
                // AttendanceDatePickerListener, built with mode 8 and this listener.
                DatePickerDialog fromDatePickerDialog = new DatePickerDialog(leave_v1requestActivity, new AttendanceDatePickerListener(8, this), startYear, startMonth, startDay);
                fromDatePickerDialog.setTitle("Select date");
                fromDatePickerDialog.show();
                return false;
            case 5:
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                 leave_v1requestActivity.dialogBuilder = new AlertDialog.Builder(leave_v1requestActivity);
                leave_v1requestActivity.dialogBuilder.setTitle("Half Day");
            DateFormat.getDateInstance();
                // The raw From and To texts are copied onto the activity as selectedFileName and
                // pendingFileName, and they stay stored there after the dialog opens.
                leave_v1requestActivity.selectedFileName = leave_v1requestActivity.fromDateInput.getText().toString();
                leave_v1requestActivity.pendingFileName = leave_v1requestActivity.toDateInput.getText().toString();
                // If either date is unset, the full allDayTypes list is offered, with callback
                // mode 0.
                if (leave_v1requestActivity.selectedFileName.equals(leave_v1requestActivity.datePatternUpper) || leave_v1requestActivity.pendingFileName.equals(leave_v1requestActivity.datePatternUpper)) {
                    leave_v1requestActivity.dialogBuilder.setSingleChoiceItems(leave_v1requestActivity.allDayTypes, -1, new HalfDayPickerClickListener(this, 0));
                    leave_v1requestActivity.dialogBuilder.create().show();
                    return false;
                }
                DateFormat format = new SimpleDateFormat(leave_v1requestActivity.datePattern, Locale.US);
                try {
                    Date fromDate = format.parse(leave_v1requestActivity.selectedFileName);
                    Date toDate = format.parse(leave_v1requestActivity.pendingFileName);
                    // number of days in the range, both ends included
                    int dayCount = ((int) Math.round((toDate.getTime() - fromDate.getTime()) / 86400000.0)) + 1;
                    // Example: with From and To two days apart the difference is 172800000 ms,
                    // divided by 86400000 gives 2.0, and adding one gives 3. The same day gives 0
                    // ms and a count of 1. Rounding absorbs a daylight-saving hour: 23 hours is
                    // 0.958 and still rounds to 1. A one-day range offers allDayTypes with
                    // callback mode 1.
                    if (dayCount == 1) {
                        leave_v1requestActivity.dialogBuilder.setSingleChoiceItems(leave_v1requestActivity.allDayTypes, -1, new HalfDayPickerClickListener(this, 1));
                       leave_v1requestActivity.dialogBuilder.create().show();
                        return false;
                    } else if (dayCount <= 1) {
                        return false;
                    } else {
                        // A range of two or more days offers secondHalfDayTypes with callback mode
                        // 2.
                        leave_v1requestActivity.dialogBuilder.setSingleChoiceItems(leave_v1requestActivity.secondHalfDayTypes, -1, new HalfDayPickerClickListener(this, 2));
                        leave_v1requestActivity.dialogBuilder.create().show();
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            // Any other mode is a second half-day picker answered by HalfDayOptionListener. Unlike
            // mode 5, it never looks at the length of the range.
            default:
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                leave_v1requestActivity.dialogBuilder = new AlertDialog.Builder(leave_v1requestActivity);
                leave_v1requestActivity.dialogBuilder.setTitle("Half Day");
                leave_v1requestActivity.selectedFileName = leave_v1requestActivity.fromDateInput.getText().toString();
                leave_v1requestActivity.pendingFileName = leave_v1requestActivity.toDateInput.getText().toString();
                // With both dates set it offers firstHalfDayTypes with callback mode 1; otherwise
                // it falls through to allDayTypes with mode 0.
                if (!leave_v1requestActivity.selectedFileName.equals(leave_v1requestActivity.datePatternUpper) && !leave_v1requestActivity.pendingFileName.equals(leave_v1requestActivity.datePatternUpper)) {
                    leave_v1requestActivity.dialogBuilder = new AlertDialog.Builder(leave_v1requestActivity);
                    leave_v1requestActivity.dialogBuilder.setTitle("Half Day");
                    leave_v1requestActivity.dialogBuilder.setSingleChoiceItems(leave_v1requestActivity.firstHalfDayTypes, -1, new HalfDayOptionListener(this, 1));
                 leave_v1requestActivity.dialogBuilder.create().show();
                    return false;
                }
               leave_v1requestActivity.dialogBuilder.setSingleChoiceItems(leave_v1requestActivity.allDayTypes, -1, new HalfDayOptionListener(this, 0));
               leave_v1requestActivity.dialogBuilder.create().show();
                return false;
        }
    }
}

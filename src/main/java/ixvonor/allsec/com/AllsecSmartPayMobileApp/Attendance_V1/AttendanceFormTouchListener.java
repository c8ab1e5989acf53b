/*
 * Handles touches on the attendance form's input fields, and the `action` value picks the field.
 * Actions 0 to 3 and the default each open a 24-hour time picker at the current time, each with
 * its own TimePickerCallback code, 8 to 12. Actions 4 to 6 open a date picker seeded from the form
 * date, from-date or to-date field. Actions 7 to 9 open single-choice lists, and 7 and 9 first
 * insist on a date. Every branch reacts only when the finger lifts, and onTouch always returns
 * false, so the view's own touch handling still runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;


import app.actions.TimePickerCallback;
import app.attachment.DialogClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AttendanceFormTouchListener implements View.OnTouchListener {
    public final int action;
    public final Attendance_V1FormActivity activity;

    public AttendanceFormTouchListener(Attendance_V1FormActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // These are only fallback values for the date branches; each date branch first sets them
        // to today, then to the field's date when the field is not empty and its text parses.
        int year = 0;
        int month = 0;
        int day = 0;
        switch (action) {
            case 0: {
                // A value of 1 is MotionEvent.ACTION_UP. Acting only then stops one tap from
                // opening two dialogs on down and up.
                if (motionEvent.getAction() != 1) break;
                Calendar currentTime = Calendar.getInstance();
                int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                int minute = currentTime.get(Calendar.MINUTE);
                TimePickerCallback timePickerListener = new TimePickerCallback(8, this);
                // The last argument, true, gives a 24-hour clock. The chosen time goes to
                // TimePickerCallback code 8, which can tell this field from the others by its
                // code.
                TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, timePickerListener, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                break;
            }
            case 1: {
                if (motionEvent.getAction() != 1) break;
                Calendar currentTime = Calendar.getInstance();
                int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                int minute = currentTime.get(Calendar.MINUTE);
                TimePickerCallback timePickerListener = new TimePickerCallback(9, this);
                TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, timePickerListener, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                break;
            }
            case 2: {
                if (motionEvent.getAction() != 1) break;
                Calendar currentTime = Calendar.getInstance();
                int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                int minute = currentTime.get(Calendar.MINUTE);
                TimePickerCallback timePickerListener = new TimePickerCallback(10, this);
                TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, timePickerListener, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                break;
            }
            case 3: {
                if (motionEvent.getAction() != 1) break;
                Calendar currentTime = Calendar.getInstance();
                int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                int minute = currentTime.get(Calendar.MINUTE);
                TimePickerCallback timePickerListener = new TimePickerCallback(11, this);
                TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, timePickerListener, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
                break;
            }
            case 4: {
                if (motionEvent.getAction() != 1) break;
                Calendar currentTime = Calendar.getInstance();
                // The form date lives in a static field of the activity, unlike the from-date and
                // to-date fields, which are instance fields.
                String dateString = Attendance_V1FormActivity.dateInput.getText().toString();
                year = currentTime.get(Calendar.YEAR);
                month = currentTime.get(Calendar.MONTH);
                day = currentTime.get(Calendar.DAY_OF_MONTH);
                // An empty field leaves the picker on today's date.
                if (!dateString.equals("")) {
                    // The field is parsed with the form's shared datePattern and Locale.US, so
                    // text typed in another layout fails to parse.
                    SimpleDateFormat sdf = new SimpleDateFormat(Attendance_V1FormActivity.datePattern, Locale.US);
                    try {
                        Date date = sdf.parse(dateString);
                        currentTime = Calendar.getInstance();
                        // Calendar months count from 0, which is what DatePickerDialog expects.
                        // For example, a March date gives month 2 and needs no adjustment.
                        currentTime.setTime(date);
                        year = currentTime.get(Calendar.YEAR);
                        month = currentTime.get(Calendar.MONTH);
                        day = currentTime.get(Calendar.DAY_OF_MONTH);
                    }
                    catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Listener codes 0, 1 and 2 match the form date, from-date and to-date fields, so
                // each chosen date goes back to the field that opened it.
                AttendanceDatePickerListener datePickerListener = new AttendanceDatePickerListener(0, this);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, datePickerListener, year, month, day);
                datePickerDialog.setTitle("Select date");
                datePickerDialog.show();
                break;
            }
            case 5: {
                if (motionEvent.getAction() != 1) break;
                Calendar currentTime = Calendar.getInstance();
                String dateString = this.activity.inputFromField.getText().toString();
                year = currentTime.get(Calendar.YEAR);
                month = currentTime.get(Calendar.MONTH);
                day = currentTime.get(Calendar.DAY_OF_MONTH);
                if (!dateString.equals("")) {
                    SimpleDateFormat sdf = new SimpleDateFormat(Attendance_V1FormActivity.datePattern, Locale.US);
                    try {
                        Date date = sdf.parse(dateString);
                        currentTime = Calendar.getInstance();
                        currentTime.setTime(date);
                        year = currentTime.get(Calendar.YEAR);
                        month = currentTime.get(Calendar.MONTH);
                        day = currentTime.get(Calendar.DAY_OF_MONTH);
                    }
                    catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                AttendanceDatePickerListener datePickerListener = new AttendanceDatePickerListener(1, this);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, datePickerListener, year, month, day);
                datePickerDialog.setTitle("Select date");
                datePickerDialog.show();
                break;
            }
            case 6: {
                if (motionEvent.getAction() != 1) break;
                Calendar currentTime = Calendar.getInstance();
                String dateString = this.activity.inputToField.getText().toString();
                year = currentTime.get(Calendar.YEAR);
                month = currentTime.get(Calendar.MONTH);
                day = currentTime.get(Calendar.DAY_OF_MONTH);
                if (!dateString.equals("")) {
                    SimpleDateFormat sdf = new SimpleDateFormat(Attendance_V1FormActivity.datePattern, Locale.US);
                    try {
                        Date date = sdf.parse(dateString);
                        currentTime = Calendar.getInstance();
                        currentTime.setTime(date);
                        year = currentTime.get(Calendar.YEAR);
                        month = currentTime.get(Calendar.MONTH);
                        day = currentTime.get(Calendar.DAY_OF_MONTH);
                    }
                    catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                AttendanceDatePickerListener datePickerListener = new AttendanceDatePickerListener(2, this);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this.activity, datePickerListener, year, month, day);
                datePickerDialog.setTitle("Select date");
                datePickerDialog.show();
                break;
            }
            case 7: {
                if (motionEvent.getAction() != 1) break;
                // Only while the single-day layout is visible does an empty form date block the
                // list. The toast names the field by its own label text.
                if (this.activity.layoutSingleDay.getVisibility() == View.VISIBLE && Attendance_V1FormActivity.dateInput.getText().toString().equals("")) {
                    Toast.makeText(this.activity, "Please select " + this.activity.labelDate.getText().toString().trim(), Toast.LENGTH_LONG).show();
                    break;
                }
                // -1 opens the list with no item checked. Code 27 tells the shared
                // DialogClickListener which list the pick came from.
                if (this.activity.itemLabels.size() != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle("Pick Types");
                    builder.setSingleChoiceItems((CharSequence[]) this.activity.itemLabels.toArray(new String[this.activity.itemLabels.size()]), -1, new DialogClickListener(27, this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    break;
                }
                // With no labels to offer, the activity's selectedTime text is shown as a toast
                // instead.
                Toast.makeText(this.activity, this.activity.selectedTime, Toast.LENGTH_SHORT).show();
                break;
            }
            case 8: {
                if (motionEvent.getAction() != 1) break;
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Pick Types");
                // This list opens with no checks at all, even when typeLabels is empty.
                builder.setSingleChoiceItems((CharSequence[]) this.activity.typeLabels.toArray(new String[this.activity.typeLabels.size()]), -1, new DialogClickListener(28, this));
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
            }
            case 9: {
                if (motionEvent.getAction() != 1) break;
                if (this.activity.layoutSingleDay.getVisibility() == View.VISIBLE && Attendance_V1FormActivity.dateInput.getText().toString().equals("")) {
                    Toast.makeText(this.activity, "Please select " + this.activity.labelDate.getText().toString().trim(), Toast.LENGTH_LONG).show();
                    break;
                }
                // The filtered list needs both the form-date check above and a non-empty
                // inputDate. Otherwise a toast names the missing field by labelDateField.
                if (!this.activity.inputDate.getText().toString().equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                    builder.setTitle("Pick Types");
                    builder.setSingleChoiceItems((CharSequence[]) this.activity.filteredLabels.toArray(new String[this.activity.filteredLabels.size()]), -1, new DialogClickListener(29, this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    break;
                }
                Toast.makeText(this.activity, "Please select " + this.activity.labelDateField.getText().toString(), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                if (motionEvent.getAction() != 1) break;
                Calendar currentTime = Calendar.getInstance();
                int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                int minute = currentTime.get(Calendar.MINUTE);
                TimePickerCallback timePickerListener = new TimePickerCallback(12, this);
                TimePickerDialog timePickerDialog = new TimePickerDialog(this.activity, timePickerListener, hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        }
        return false;
    }
}

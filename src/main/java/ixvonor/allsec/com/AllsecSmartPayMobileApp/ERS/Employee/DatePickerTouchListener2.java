/*
 * Opens a date picker when a refund form field is tapped, starting from the date already typed in
 * that field, and passes the result to a DateSetListener that writes it back into the same field.
 * Parsing here and formatting in DateSetListener both build a SimpleDateFormat from the activity's
 * datePattern with Locale.US. Mode 0 creates the DateSetListener with mode 0 and any other mode
 * creates it with mode 1. Apart from that, the two branches do the same steps.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DatePickerTouchListener2 implements View.OnTouchListener {
    public final int mode;
    public final ERS_TRF_Refund_Form_Activity activity;
    /**
     * This field is read to choose the picker's starting date, and DateSetListener later reaches
     * it through this listener to write the chosen date.
     */
    public final AppCompatEditText editText;

    public DatePickerTouchListener2(ERS_TRF_Refund_Form_Activity activity, AppCompatEditText editText, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: {
                // Only the finger-up action opens the dialog, so the down event of the same tap
                // does not open a second one.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int day, month, year;
                    Calendar calendar = Calendar.getInstance();
                    String date = editText.getText().toString().trim();
                    // An empty or whitespace-only field opens the picker on today's date, because
                    // trim turns "  " into "".
                    if (date.equals("")) {
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    } else {
                        // A new format is built on every tap from datePattern, and text that does
                        // not match it throws ParseException and takes the fallback below.
                        DateFormat format = new SimpleDateFormat(activity.datePattern, Locale.US);
                        try {
                            Date date1 = format.parse(date);
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.setTime(date1);
                            year = calendar1.get(Calendar.YEAR);
                            // Calendar months are zero-based, with January as 0, which is the form
                            // DatePickerDialog takes, so the value is passed on unchanged.
                            month = calendar1.get(Calendar.MONTH);
                            day = calendar1.get(Calendar.DAY_OF_MONTH);
                        } catch (ParseException e) {
                            // Text that does not parse falls back to today.
                            year = calendar.get(Calendar.YEAR);
                            month = calendar.get(Calendar.MONTH);
                            day = calendar.get(Calendar.DAY_OF_MONTH);
                            e.printStackTrace();
                        }
                    }
                    // The DateSetListener keeps a reference to this listener, which gives it both
                    // the field and the activity's datePattern.
                    DatePickerDialog dialog = new DatePickerDialog(activity, new DateSetListener(0, this), year, month, day);
                    // The minimum date is the current moment, so days before today cannot be
                    // picked.
                    dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
                    dialog.setTitle("Select date");
                    dialog.show();
                }
                // Returning false leaves the touch unconsumed, so the EditText's own touch
                // handling still runs.
                return false;
            }
            // Same steps as mode 0, except that the DateSetListener is created with mode 1.
            default: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    int day, month, year;
                    Calendar calendar = Calendar.getInstance();
                    String date = editText.getText().toString().trim();
                    if (date.equals("")) {
                        year = calendar.get(Calendar.YEAR);
                        month = calendar.get(Calendar.MONTH);
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                    } else {
                        DateFormat format = new SimpleDateFormat(activity.datePattern, Locale.US);
                        try {
                            Date date1 = format.parse(date);
                            Calendar calendar1 = Calendar.getInstance();
                            calendar1.setTime(date1);
                            year = calendar1.get(Calendar.YEAR);
                            month = calendar1.get(Calendar.MONTH);
                            day = calendar1.get(Calendar.DAY_OF_MONTH);
                        } catch (ParseException e) {
                            year = calendar.get(Calendar.YEAR);
                            month = calendar.get(Calendar.MONTH);
                            day = calendar.get(Calendar.DAY_OF_MONTH);
                            e.printStackTrace();
                        }
                    }
                    DatePickerDialog dialog = new DatePickerDialog(activity, new DateSetListener(1, this), year, month, day);
                    dialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
                    dialog.setTitle("Select date");
                    dialog.show();
                }
                // Also returns false, so the field keeps its normal touch handling.
                return false;
            }
        }
    }
}

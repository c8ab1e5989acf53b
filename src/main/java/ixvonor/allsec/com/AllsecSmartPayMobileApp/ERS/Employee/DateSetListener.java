/*
 * Writes the date chosen in a DatePickerDialog back into the field of the DatePickerTouchListener2
 * that opened it, formatted with that activity's datePattern in Locale.US. Both modes run the same
 * steps, and the touch listener passed in must be a DatePickerTouchListener2 or the cast throws
 * ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final View.OnTouchListener touchListener;

    public DateSetListener(int mode, View.OnTouchListener touchListener) {
        this.mode = mode;
        this.touchListener = touchListener;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        switch (mode) {
            case 0: {
                Calendar calendar = Calendar.getInstance();
                // set changes only the date and keeps the current time of day; monthOfYear is
                // zero-based like Calendar's, so it is passed through unchanged.
                calendar.set(year, monthOfYear, dayOfMonth);
                DatePickerTouchListener2 host = (DatePickerTouchListener2) touchListener;
                // A new SimpleDateFormat is built for each pick, so a change to datePattern takes
                // effect on the next selection.
                host.editText.setText(ExtendedHoursUtils.formatTime(calendar, new SimpleDateFormat(host.activity.datePattern, Locale.US)));
                break;
            }
            default: {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                DatePickerTouchListener2 host = (DatePickerTouchListener2) touchListener;
                host.editText.setText(ExtendedHoursUtils.formatTime(calendar, new SimpleDateFormat(host.activity.datePattern, Locale.US)));
                break;
            }
        }
    }
}

/*
 * Handles the end date picked for a leave request. It first resets both day-type fields to Full
 * Day ("FD"), then branches on dateSplitSwitch. When the switch is on, it counts the inclusive
 * days from fromDateInput to the picked date. It writes the date and refreshes the day count only
 * if that count is positive. When the switch is off, it writes the date at once and calls
 * parsePendingItems. The static strings selectedFileName and pendingFileName carry the from-date
 * and to-date text between these steps, and every date is read and written in datePattern.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

public final class LeaveDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final LeaveRequestTouchListener holder;

    public LeaveDateSetListener(LeaveRequestTouchListener lrtl) {
        this.holder = lrtl;

    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        Calendar calendar = Calendar.getInstance(); // creates calendar
        // Only year, month (zero-based, as DatePicker gives it) and day are set; the time of day
        // stays as Calendar.getInstance() left it.
        calendar.set(year, month, dayOfMonth);
        SimpleDateFormat sdf = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US);
        // Both ends go back to full day each time a new end date is picked, so an earlier half-day
        // choice does not carry over.
        Leave_V1RequestActivity.alternateContactInput.setText("Full Day");
        Leave_V1RequestActivity.toDayType = "FD";
        Leave_V1RequestActivity.contactInput.setText("Full Day");
        Leave_V1RequestActivity.fromDayType = "FD";
        if (Leave_V1RequestActivity.dateSplitSwitch.isChecked()) {

            Leave_V1RequestActivity.selectedFileName = Leave_V1RequestActivity.fromDateInput.getText().toString();
            Leave_V1RequestActivity.pendingFileName = sdf.format(calendar.getTime());

            SimpleDateFormat sdf_date = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US);
            try {
                Date fromDate = sdf_date.parse(Leave_V1RequestActivity.selectedFileName);
                long diff = sdf_date.parse(Leave_V1RequestActivity.pendingFileName).getTime() - fromDate.getTime();
                // The double quotient is rounded, not truncated, so a span an hour short of whole
                // days still counts right; e.g. from 10 to 12 gives 2, plus one is 3 inclusive
                // days.
                int days = (int) Math.round(diff / (1000 * 60 * 60 * 24.0));

                days = days + 1;
                // A picked date before the from-date gives days of 0 or less. For example, from 10
                // to 8 gives -2 + 1 = -1, so the date is not written and a toast is shown. The
                // same date gives 1 and is accepted.
                if (days > 0) {
                    Leave_V1RequestActivity.toDateInput.setText(sdf.format(calendar.getTime()));

                    Leave_V1RequestActivity.fetchDayCount(holder.activity);
                } else
                    Toast.makeText(holder.activity, holder.activity.toDateTextView.getText().toString() + " must be less than or equal to" + holder.activity.dateSplitTextView.getText().toString(), Toast.LENGTH_SHORT).show();


            } catch (Exception e) {
                // If a date string does not parse, control comes here. The two static strings are
                // already set, but the to-date field is left unchanged.
                e.printStackTrace();
            }
        } else {
            // Here the date is written first, and pendingFileName then reads it back from
            // toDateInput, so the count below uses the displayed text.
            ExtendedHoursUtils.setFormattedDate(calendar, sdf, Leave_V1RequestActivity.toDateInput);

            Leave_V1RequestActivity.selectedFileName = Leave_V1RequestActivity.fromDateInput.getText().toString();
            Leave_V1RequestActivity.pendingFileName = Leave_V1RequestActivity.toDateInput.getText().toString();

            SimpleDateFormat sdf_date = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US);
            try {
                Date fromDate = sdf_date.parse(Leave_V1RequestActivity.selectedFileName);
                long diff = sdf_date.parse(Leave_V1RequestActivity.pendingFileName).getTime() - fromDate.getTime();
                int days = (int) Math.round(diff / (1000 * 60 * 60 * 24.0));

                days = days + 1;
                // A one-day range (the from and to dates are equal) disables
                // alternateContactInput, the field paired with toDayType above.
                if (days == 1)
                    Leave_V1RequestActivity.alternateContactInput.setEnabled(false);
                Leave_V1RequestActivity.parsePendingItems();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

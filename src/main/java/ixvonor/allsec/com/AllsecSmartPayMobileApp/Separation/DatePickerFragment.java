/*
 * Shows a date picker dialog that starts at a given date string and, when the user picks a date,
 * writes it back in the same pattern into the EditText found by id in the hosting activity. The
 * constructor sets id, the starting string and the pattern. onSaveInstanceState stores these three
 * under "id", "datestring" and "pattern", and onCreateDialog reads them back under the same keys
 * when the dialog is recreated. Because one pattern both parses the starting string and formats
 * the picked date, the result keeps the shape of the input.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("ValidFragment")
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    String pattern, datestring;
    EditText date_picker_edtView,temp_edtView;
    int finalDateflag_alindex,id;

    public DatePickerFragment() {
    }

    @SuppressLint("ValidFragment")
    public DatePickerFragment(int id, EditText temp_edtView, String datestring, String pattern) {
        this.id = id;
        this.temp_edtView = temp_edtView;
        this.datestring = datestring;
        this.pattern = pattern;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            id = savedInstanceState.getInt("id");
            datestring = savedInstanceState.getString("datestring");
            pattern = savedInstanceState.getString("pattern");
        }
        // Use the current date as the default date when no date is given
        final Calendar c = Calendar.getInstance();
        int fDate, fMonth, fYear;

        // A non-empty datestring is parsed with the same pattern, in Locale.US, that onDateSet
        // later uses for formatting.
        if (datestring.equals("")) {
            fYear = c.get(Calendar.YEAR);
            fMonth = c.get(Calendar.MONTH);
            fDate = c.get(Calendar.DAY_OF_MONTH);
        } else {
            // If parse throws, these stay 0 and are passed to the dialog as year, month and day.
            int tempDate = 0, tempMonth = 0, tempYear = 0;

            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);

            Date frmdate = null;

            try {
                frmdate = sdf.parse(datestring);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(frmdate);
                tempYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes, so the
                // value is passed on unchanged.
                tempMonth = calendar.get(Calendar.MONTH);
                tempDate = calendar.get(Calendar.DAY_OF_MONTH);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            fDate = tempDate;
            fMonth = tempMonth;
            fYear = tempYear;
        }

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dp = new DatePickerDialog(getActivity(), this, fYear, fMonth, fDate);

        TextView tv = new TextView(getActivity());
        // FOCUS_BLOCK_DESCENDANTS keeps the picker's inner fields from taking focus, so values
        // change only through the picker controls.
        dp.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        dp.setTitle(getString(R.string.select_date));
        return dp;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {

        Calendar cal = Calendar.getInstance();
        // cal.set changes only year, month and day; the time of day stays at the current time, and
        // it is dropped unless the pattern has time fields.
        cal.set(year, month, day);

        // The target is looked up by id in the activity's view tree rather than taken from
        // temp_edtView, so id must belong to a view in the current activity layout.
        EditText sample = getActivity().findViewById(id);
        sample.setText(new SimpleDateFormat(pattern, Locale.US).format(cal.getTimeInMillis()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id", id);
        outState.putString("datestring", datestring);
        outState.putString("pattern", pattern);
    }


}

/*
 * Shows a date picker dialog that starts on a dd/MM/yyyy string, or on today when that string is
 * empty or fails to parse. The picked day is written back, in the same format, into the EditText
 * with the given id in the hosting activity. Future days are blocked unless both range strings are
 * set, in which case they bound the picker instead.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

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

@SuppressLint({"ValidFragment"})
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    EditText date_picker_edtView;
    // Initial date in dd/MM/yyyy form; it must not be null, because onCreateDialog calls equals on
    // it.
    String datestring;
    int finalDateflag_alindex;
    // View id looked up in the hosting activity when a date is set; the result goes to that view,
    // not to temp_edtView.
    int id;
    // Optional range bounds in dd MMM yyyy form; both must be non-empty for either one to be
    // applied.
    String s_max_date;
    String s_min_date;
    EditText temp_edtView;

    @SuppressLint({"ValidFragment"})
    public DatePickerFragment(int id, EditText edtview, String finaldateValue) {
        this.id = id;
        this.temp_edtView = edtview;
        this.s_min_date = "";
        this.s_max_date = "";
        this.datestring = finaldateValue;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year;
        int month;
        int day;
        Calendar calender = Calendar.getInstance();
        if (this.datestring.equals("")) {
            // Calendar fields 1, 2 and 5 are YEAR, the zero-based MONTH and DAY_OF_MONTH.
            year = calender.get(1);
            month = calender.get(2);
            day = calender.get(5);
        } else {
            // Today is filled in first, so a string that fails to parse leaves the picker on
            // today.
            year = calender.get(1);
            month = calender.get(2);
            day = calender.get(5);
            try {
                Date _date = new SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(this.datestring);
                Calendar calobj = Calendar.getInstance();
                calobj.setTime(_date);
                year = calobj.get(1);
                month = calobj.get(2);
                day = calobj.get(5);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
        // Caps the picker just before the current instant, so no future day can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        // Runs only when both bounds are set; the max set here replaces the cap above, and a parse
        // failure on the min bound skips both bounds.
        if (!(this.s_min_date.equals("") || this.s_max_date.equals(""))) {
            try {
                Date date = new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(this.s_min_date);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                long starttime = cal.getTime().getTime();
                try {
                    datePickerDialog.getDatePicker().setMinDate(starttime);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                cal.setTime(new SimpleDateFormat("dd MMM yyyy", Locale.US).parse(this.s_max_date));
                long finishtime1 = cal.getTime().getTime();
                try {
                    datePickerDialog.getDatePicker().setMaxDate(finishtime1);
                    Calendar.getInstance();
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            } catch (ParseException e6) {
                e6.printStackTrace();
            }
        }
        new TextView(getActivity());
        // 393216 is FOCUS_BLOCK_DESCENDANTS, which keeps the picker's inner fields from taking
        // focus.
        datePickerDialog.getDatePicker().setDescendantFocusability(393216);
        datePickerDialog.setTitle(getString(R.string.action_validtilltitle));
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        // month arrives zero-based, as Calendar.set expects, so picking the third month stores 2
        // and prints 03; the output uses the same dd/MM/yyyy form that onCreateDialog parses, so
        // reopening the picker starts on the picked day.
        c.set(year, month, day);
        ((EditText) getActivity().findViewById(this.id)).setText(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Long.valueOf(c.getTimeInMillis())));
    }
}

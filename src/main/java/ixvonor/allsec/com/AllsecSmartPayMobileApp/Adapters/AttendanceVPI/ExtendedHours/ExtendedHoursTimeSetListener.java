/*
 * Receives the time chosen in a time picker for an extended-hours row. It passes that time, with
 * the row's inputs, holders, position and view holder, to the adapter's from-time or to-time
 * handler according to the mode given at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.ObjectBox;

public final class ExtendedHoursTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    /**
     * 0 sends the time to onFromTimeSet; any other value sends it to onToTimeSet.
     */
    public final int mode;
    public final TextInputEditText firstInput;
    public final ExtendedHours_AutoGen_ListAdapter adapter;
    public final ObjectBox firstHolder;
    public final ObjectBox secondHolder;
    public final TextInputEditText secondInput;
    public final int position;
    public final ObjectBox holder;
    public final ExtendedHoursViewHolder2 rowHolder;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // TimePickerDialog delivers hourOfDay in 24-hour form, 0 to 23, so 2:30 PM arrives as 14
        // and 30 whatever format the picker showed.
        switch (mode) {
            case 0:
                ExtendedHours_AutoGen_ListAdapter.onFromTimeSet(this.firstInput, this.adapter, this.firstHolder, this.secondHolder, this.secondInput, this.position, this.holder, this.rowHolder, timePicker, hourOfDay, minute);
                break;
            default:
                ExtendedHours_AutoGen_ListAdapter.onToTimeSet(this.firstInput, this.adapter, this.firstHolder, this.secondHolder, this.secondInput, this.position, this.holder, this.rowHolder, timePicker, hourOfDay, minute);
        }
    }

    /**
     * Unlike the date listener, the caller passes the mode directly instead of choosing it through
     * a constructor overload.
     */
    public ExtendedHoursTimeSetListener(int position, int mode, ExtendedHoursViewHolder2 rowHolder, ExtendedHours_AutoGen_ListAdapter adapter, TextInputEditText firstInput, TextInputEditText secondInput, ObjectBox firstHolder, ObjectBox secondHolder, ObjectBox holder) {
        this.mode = mode;
        this.firstInput = firstInput;
        this.adapter = adapter;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.secondInput = secondInput;
        this.position = position;
        this.holder = holder;
        this.rowHolder = rowHolder;
    }
}

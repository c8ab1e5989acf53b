/*
 * Receives the date chosen in a date picker for an extended-hours row. It passes that date to the
 * from-date or to-date handler of ExtendedHours_AutoGen_ListAdapter, together with the row's two
 * text inputs, three ObjectBox holders, position and view holder. Which handler runs is fixed by
 * the constructor the adapter calls.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.ObjectBox;

public final class ExtendedHoursDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * 0 sends the date to onFromDateSet and any other value to onToDateSet; the constructors only
     * ever store 0 or 1.
     */
    public final int mode;


    public final ExtendedHours_AutoGen_ListAdapter adapter;
    public final TextInputEditText firstInput;
    public final ObjectBox firstHolder;
    public final TextInputEditText secondInput;
    public final ObjectBox secondHolder;
    public final int position;
    public final ObjectBox holder;
    public final ExtendedHoursViewHolder2 rowHolder;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Year, month and day come straight from DatePickerDialog, where months count from 0, so
        // January arrives as 0 and reaches the handlers unchanged.
        switch (mode) {
            case 0:
                ExtendedHours_AutoGen_ListAdapter.onFromDateSet(this.adapter, this.firstInput, this.firstHolder, this.secondInput, this.secondHolder, this.position, this.holder, this.rowHolder, datePicker, year, month, dayOfMonth);
                break;
            default:
                ExtendedHours_AutoGen_ListAdapter.onToDateSet(this.adapter, this.firstInput, this.firstHolder, this.secondInput, this.secondHolder, this.position, this.holder, this.rowHolder, datePicker, year, month, dayOfMonth);
        }
    }

    /**
     * Sets mode 1 (to-date). It differs from the other constructor only in taking the ObjectBox
     * fourth and the TextInputEditText fifth, so swapping those two arguments at a call site
     * selects the other handler.
     */
    public ExtendedHoursDateSetListener(ExtendedHours_AutoGen_ListAdapter adapter, TextInputEditText firstInput, ObjectBox firstHolder, ObjectBox secondHolder, TextInputEditText secondInput, int position, ObjectBox holder, ExtendedHoursViewHolder2 rowHolder) {
        this.mode = 1;
        this.adapter = adapter;
        this.firstInput = firstInput;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.secondInput = secondInput;
        this.position = position;
        this.holder = holder;
        this.rowHolder = rowHolder;
    }

    /**
     * Sets mode 0 (from-date); this overload is chosen when the TextInputEditText comes fourth and
     * the ObjectBox fifth.
     */
    public ExtendedHoursDateSetListener(ExtendedHours_AutoGen_ListAdapter adapter, TextInputEditText firstInput, ObjectBox firstHolder, TextInputEditText secondInput, ObjectBox secondHolder, int position, ObjectBox holder, ExtendedHoursViewHolder2 rowHolder) {
        this.mode = 0;
        this.adapter = adapter;
        this.firstInput = firstInput;
        this.firstHolder = firstHolder;
        this.secondInput = secondInput;
        this.secondHolder = secondHolder;
        this.position = position;
        this.holder = holder;
        this.rowHolder = rowHolder;
    }
}

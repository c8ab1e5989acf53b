/*
 * Receives a date chosen in a DatePickerDialog and passes it to NDRequest_AutoGen_ListAdapter.
 * With it go the row's start and end fields, their date references, a time reference, the row
 * position and the holder. The constructor overload used decides whether the date is handled as
 * the start or the end date. The Ref.ObjectRef holders are mutable, so values a handler writes
 * through them are seen by anything holding the same reference.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Ref;

public final class AutoGenDateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Set only by the constructor: 0 for the start-date overload, 1 for the end-date overload.
     */
    public final int mode;

    /**
     * Start-date overload; it takes the end field before the end date reference, which is what
     * tells it apart from the other overload.
     */
    public AutoGenDateSetListener(NDRequest_AutoGen_ListAdapter adapter, TextInputEditText startField, Ref.ObjectRef startDate, TextInputEditText endField, Ref.ObjectRef endDate, int position, Ref.ObjectRef time, AutoGenViewHolder holder) {
        this.mode = 0;
        this.adapter = adapter;
        this.startField = startField;
        this.startDate = startDate;
        this.endField = endField;
        this.endDate = endDate;
        this.position = position;
        this.time = time;
        this.holder = holder;
    }

    public final NDRequest_AutoGen_ListAdapter adapter;
    public final AutoGenViewHolder holder;
    public final int position;
    public final TextInputEditText startField;
    public final Ref.ObjectRef startDate;
    public final TextInputEditText endField;
    public final Ref.ObjectRef endDate;
    public final Ref.ObjectRef time;

    /**
     * End-date overload; it has the same arguments as the other constructor, except that the end
     * date reference comes before the end field.
     */
    public AutoGenDateSetListener(NDRequest_AutoGen_ListAdapter adapter, TextInputEditText startField, Ref.ObjectRef startDate, Ref.ObjectRef endDate, TextInputEditText endField, int position, Ref.ObjectRef time, AutoGenViewHolder holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.startField = startField;
        this.startDate = startDate;
        this.endDate = endDate;
        this.endField = endField;
        this.position = position;
        this.time = time;
        this.holder = holder;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            case 0:
                NDRequest_AutoGen_ListAdapter.onStartDateSet(
                        adapter,
                        startField,
                        startDate,
                        endField,
                        endDate,
                        position,
                        time,
                        holder,
                        datePicker,
                        year,
                        month,
                        dayOfMonth
                );
                return;
            default:
                NDRequest_AutoGen_ListAdapter.onEndDateSet(
                        adapter,
                        startField,
                        startDate,
                        endField,
                        endDate,
                        position,
                        time,
                        holder,
                        datePicker,
                        year,
                        month,
                        dayOfMonth
                );
                return;
        }
    }
}

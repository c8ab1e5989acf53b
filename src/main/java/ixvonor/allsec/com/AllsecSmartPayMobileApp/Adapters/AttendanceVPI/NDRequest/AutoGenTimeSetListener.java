/*
 * Receives an hour and minute from a TimePickerDialog and passes them to
 * NDRequest_AutoGen_ListAdapter. With them go the row's start and end fields, the shared date and
 * time references, the row position and the holder. The mode given to the constructor selects the
 * start-time or the end-time handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Ref;

public final class AutoGenTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    /**
     * 0 routes to onStartTimeSet; any other value routes to onEndTimeSet.
     */
    public final int mode;

    public AutoGenTimeSetListener(int position, int mode, AutoGenViewHolder holder, NDRequest_AutoGen_ListAdapter adapter, TextInputEditText startField, TextInputEditText endField, Ref.ObjectRef startDate, Ref.ObjectRef endDate, Ref.ObjectRef time) {
        this.mode = mode;
        this.startField = startField;
        this.adapter = adapter;
        this.startDate = startDate;
        this.endDate = endDate;
        this.endField = endField;
        this.position = position;
        this.time = time;
        this.holder = holder;
    }

    public final NDRequest_AutoGen_ListAdapter adapter;
    public final AutoGenViewHolder holder;
    public final int position;
    public final TextInputEditText startField;
    public final Ref.ObjectRef startDate;
    public final Ref.ObjectRef endDate;
    public final TextInputEditText endField;
    public final Ref.ObjectRef time;

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (this.mode) {
            case 0:
                // Unlike the date and touch listeners, these handlers take the start field first
                // and the adapter second.
                NDRequest_AutoGen_ListAdapter.onStartTimeSet(
                        startField,
                        adapter,
                        startDate,
                        endDate,
                        endField,
                        position,
                        time,
                        holder,
                        timePicker,
                        hourOfDay,
                        minute
                );
                return;
            default:
                NDRequest_AutoGen_ListAdapter.onEndTimeSet(
                        startField,
                        adapter,
                        startDate,
                        endDate,
                        endField,
                        position,
                        time,
                        holder,
                        timePicker,
                        hourOfDay,
                        minute
                );
                return;
        }
    }
}

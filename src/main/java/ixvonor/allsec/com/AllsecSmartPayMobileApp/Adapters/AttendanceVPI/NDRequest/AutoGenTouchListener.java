package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Ref;

public final class AutoGenTouchListener implements View.OnTouchListener {
    /**
     * 0 runs the start-field handler, 1 the end-field handler, and any other value, such as 2, the
     * date-range handler.
     */
    public final int mode;

    public AutoGenTouchListener(int position, int mode, AutoGenViewHolder holder, NDRequest_AutoGen_ListAdapter adapter, TextInputEditText startField, TextInputEditText endField, Ref.ObjectRef startDate, Ref.ObjectRef endDate, Ref.ObjectRef time) {
        this.mode = mode;
        this.adapter = adapter;
        this.startField = startField;
        this.startDate = startDate;
        this.endDate = endDate;
        this.endField = endField;
        this.position = position;
        this.time = time;
        this.holder = holder;
    }

    /**
     * Shorter overload fixed to mode 0; it has no mode argument and puts the end field before the
     * end date reference.
     */
    public AutoGenTouchListener(NDRequest_AutoGen_ListAdapter adapter, TextInputEditText startField, Ref.ObjectRef startDate, TextInputEditText endField, Ref.ObjectRef endDate, int position, Ref.ObjectRef time, AutoGenViewHolder holder) {
        this.mode = 0;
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

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                return NDRequest_AutoGen_ListAdapter.onStartFieldTouch(
                        adapter,
                        startField,
                        startDate,
                        endDate,
                        endField,
                        position,
                        time,
                        holder,
                        view,
                        motionEvent
                );
            case 1:
                return NDRequest_AutoGen_ListAdapter.onEndFieldTouch(
                        adapter,
                        startField,
                        startDate,
                        endDate,
                        endField,
                        position,
                        time,
                        holder,
                        view,
                        motionEvent
                );
            // Catches mode 2 and every other value outside 0 and 1.
            default:
                return NDRequest_AutoGen_ListAdapter.onDateRangeTouch(
                        adapter,
                        startField,
                        startDate,
                        endDate,
                        endField,
                        position,
                        time,
                        holder,
                        view,
                        motionEvent
                );
        }
    }
}

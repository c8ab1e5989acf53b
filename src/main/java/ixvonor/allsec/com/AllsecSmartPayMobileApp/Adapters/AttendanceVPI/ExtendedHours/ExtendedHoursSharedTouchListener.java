/*
 * Forwards a touch on a row's to-time field to onToTimeTouched on either the extended-hours
 * adapter or the ND request adapter. The two handlers take the same parameters apart from the
 * adapter and view holder types. Mode 0 selects extended hours and any other value ND request, and
 * the handler's boolean goes back to Android as the consumed flag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.AutoGenViewHolder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_AutoGen_ListAdapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.ObjectBox;

public final class ExtendedHoursSharedTouchListener
        implements View.OnTouchListener {

    public final int mode;
    public final TextInputEditText input;
    public final RecyclerView.Adapter adapter;
    public final ObjectBox firstHolder;
    public final ObjectBox secondHolder;
    public final TextInputEditText secondInput;
    public final ObjectBox thirdHolder;
    public final int position;
    public final ObjectBox fourthHolder;
    /**
     * Typed as the base ViewHolder so both lists can share this class; it is cast to
     * ExtendedHoursViewHolder2 or AutoGenViewHolder according to the mode.
     */
    public final RecyclerView.ViewHolder listHolder;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                return ExtendedHours_AutoGen_ListAdapter.onToTimeTouched(this.input, (ExtendedHours_AutoGen_ListAdapter) this.adapter, this.firstHolder, this.secondHolder, this.secondInput, this.thirdHolder, this.position, this.fourthHolder, (ExtendedHoursViewHolder2) this.listHolder, view, motionEvent);
            // Every nonzero mode lands here, so the adapter and holder must then be the ND request
            // types, or the casts throw ClassCastException.
            default:
                return NDRequest_AutoGen_ListAdapter.onToTimeTouched(this.input, (NDRequest_AutoGen_ListAdapter) this.adapter, this.firstHolder, this.secondHolder, this.secondInput, this.thirdHolder, this.position, this.fourthHolder, (AutoGenViewHolder) this.listHolder, view, motionEvent);
        }
    }

    /**
     * Stores everything as given with the mode last; nothing checks that the mode matches the
     * adapter passed in.
     */
    public ExtendedHoursSharedTouchListener(TextInputEditText input, RecyclerView.Adapter adapter, ObjectBox firstHolder, ObjectBox secondHolder, TextInputEditText secondInput, ObjectBox thirdHolder, int position, ObjectBox fourthHolder, RecyclerView.ViewHolder listHolder, int mode) {
        this.mode = mode;
        this.input = input;
        this.adapter = adapter;
        this.firstHolder = firstHolder;
        this.secondHolder = secondHolder;
        this.secondInput = secondInput;
        this.thirdHolder = thirdHolder;
        this.position = position;
        this.fourthHolder = fourthHolder;
        this.listHolder = listHolder;
    }
}

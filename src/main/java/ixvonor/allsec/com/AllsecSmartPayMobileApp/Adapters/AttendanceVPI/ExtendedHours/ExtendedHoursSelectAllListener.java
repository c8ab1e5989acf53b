/*
 * Forwards a checkbox change to a client-level handler on one of two adapters, passing five
 * strings taken from ObjectBox holders plus a position. The boxes are read when the checkbox
 * changes, not when the listener is made, so later writes to their value fields are seen. Type 0
 * goes to ExtendedHours_ApproverListAdapter; any other type goes to
 * OvertimeRequest_ApproverListAdapter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ApproverListAdapter;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.boxes.ObjectBox;

public final class ExtendedHoursSelectAllListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which adapter callback is invoked.
    public final int type;

    public final RecyclerView.Adapter adapter;

    public final ObjectBox firstBox;

    public final ObjectBox secondBox;

    public final ObjectBox thirdBox;

    public final ObjectBox fourthBox;

    public final ObjectBox fifthBox;

    public final int position;

    /**
     * The five boxes are kept by reference so their values can be filled in after construction.
     */
    public ExtendedHoursSelectAllListener(RecyclerView.Adapter adapter, ObjectBox firstBox, ObjectBox secondBox, ObjectBox thirdBox, ObjectBox fourthBox, ObjectBox fifthBox, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
        this.fourthBox = fourthBox;
        this.fifthBox = fifthBox;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.type;
        ExtendedHoursSelectAllListener listener = this;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                // Each box value must be a String or null, or the cast throws ClassCastException.
                ExtendedHours_ApproverListAdapter.handleClientCheckChanged((ExtendedHours_ApproverListAdapter) adapter, (String) listener.firstBox.value, (String) listener.secondBox.value, (String) listener.thirdBox.value, (String) listener.fourthBox.value, (String) listener.fifthBox.value, listener.position, compoundButton, isChecked);
                break;
            // Every type other than 0, negative ones included, lands here, so the adapter must
            // then be an OvertimeRequest_ApproverListAdapter.
            default:
                OvertimeRequest_ApproverListAdapter.handleClientCheckChanged((OvertimeRequest_ApproverListAdapter) adapter, (String) listener.firstBox.value, (String) listener.secondBox.value, (String) listener.thirdBox.value, (String) listener.fourthBox.value, (String) listener.fifthBox.value, listener.position, compoundButton, isChecked);
                break;
        }
    }
}

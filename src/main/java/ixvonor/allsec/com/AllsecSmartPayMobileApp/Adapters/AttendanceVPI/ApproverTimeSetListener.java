/*
 * Receives the hour and minute picked in a TimePickerDialog and hands them, with the row position
 * and two stored objects, to a static handler. Kinds 0 and 1 go to setInTime and setOutTime on
 * Regularization_ApproverListAdapter, and kind 2 goes to handleTimePicked on
 * ExtendedHours_ApproverListAdapter. The constructor used decides which object sits in source and
 * which in target, and onTimeSet casts them according to kind.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_ApproverListAdapter;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.ObjectBox;

public final class ApproverTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    // Selects which adapter handler receives the picked time.
    public final int kind;
    public final Object source;
    public final Object target;
    public final int position;

    /**
     * Here source holds the edit text and target the regularization adapter, so kind must be 0 or
     * 1; kind 2 would cast the edit text to the extended-hours adapter and fail when a time is
     * set.
     */
    public ApproverTimeSetListener(int i, int i2, Regularization_ApproverListAdapter regularization_ApproverListAdapter, TextInputEditText textInputEditText) {
        this.kind = i2;
        this.source = textInputEditText;
        this.target = regularization_ApproverListAdapter;
        this.position = i;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        switch (this.kind) {
            case 0:
                Regularization_ApproverListAdapter.setInTime((TextInputEditText) this.source, (Regularization_ApproverListAdapter) this.target, this.position, timePicker, i, i2);
                return;
            case 1:
                Regularization_ApproverListAdapter.setOutTime((TextInputEditText) this.source, (Regularization_ApproverListAdapter) this.target, this.position, timePicker, i, i2);
                return;
            default:
                ExtendedHours_ApproverListAdapter.handleTimePicked((ExtendedHours_ApproverListAdapter) this.source, this.position, (String) ((ObjectBox) this.target).value, timePicker, i, i2);
                return;
        }
    }

    /**
     * Always sets kind 2 and reverses the roles: source holds the extended-hours adapter and
     * target the box, whose String value is read when the time is set, not now.
     */
    public ApproverTimeSetListener(ExtendedHours_ApproverListAdapter extendedHours_ApproverListAdapter, int i, ObjectBox objectBox) {
        this.kind = 2;
        this.source = extendedHours_ApproverListAdapter;
        this.position = i;
        this.target = objectBox;
    }
}

/*
 * Receives the date chosen in a DatePickerDialog and passes it to the adapter's static in-date or
 * out-date handler, together with the captured date field, its box, the paired field, its box, the
 * adapter and the row position. Which handler runs is fixed by which constructor built the
 * listener; there is no classId parameter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.ObjectBox;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int classId;
    public final TextInputEditText dateField;
    public final ObjectBox dateHolder;
    public final TextInputEditText otherDateField;
    public final ObjectBox otherDateHolder;
    public final OverTime_PastDate_ApproverListAdapter adapter;
    public final int position;

    /**
     * Out-date variant, classId 1. Its signature differs from the other constructor only in
     * whether the paired text field or the paired box comes third. Java overload resolution
     * therefore picks the handler from argument types, and passing (field, box, otherField,
     * otherBox, ...) lands here.
     */
    public DatePickerListener(TextInputEditText dateField, ObjectBox dateHolder, TextInputEditText otherDateField, ObjectBox otherDateHolder, OverTime_PastDate_ApproverListAdapter adapter, int position) {
        this.classId = 1;
        this.dateField = dateField;
        this.dateHolder = dateHolder;
        this.otherDateField = otherDateField;
        this.otherDateHolder = otherDateHolder;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * In-date variant, classId 0, reached by passing the paired box before the paired field.
     */
    public DatePickerListener(TextInputEditText dateField, ObjectBox dateHolder, ObjectBox otherDateHolder, TextInputEditText otherDateField, OverTime_PastDate_ApproverListAdapter adapter, int position) {
        this.classId = 0;
        this.dateField = dateField;
        this.dateHolder = dateHolder;
        this.otherDateHolder = otherDateHolder;
        this.otherDateField = otherDateField;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        switch (this.classId) {
            case 0:
                OverTime_PastDate_ApproverListAdapter adapter = this.adapter;
                int position = this.position;
                TextInputEditText dateField = this.dateField;
                ObjectBox dateHolder = this.dateHolder;
                ObjectBox otherDateHolder = this.otherDateHolder;
                TextInputEditText otherDateField = this.otherDateField;
                OverTime_PastDate_ApproverListAdapter.onApprovedInDateSet(dateField, dateHolder, otherDateField, otherDateHolder, adapter, position, datePicker, i, i2, i3);
                return;
            default:
                OverTime_PastDate_ApproverListAdapter adapter2 = this.adapter;
                int position2 = this.position;
                TextInputEditText dateField2 = this.dateField;
                ObjectBox dateHolder2 = this.dateHolder;
                TextInputEditText otherDateField2 = this.otherDateField;
                ObjectBox otherDateHolder2 = this.otherDateHolder;
                OverTime_PastDate_ApproverListAdapter.onApprovedOutDateSet(dateField2, dateHolder2, otherDateField2, otherDateHolder2, adapter2, position2, datePicker, i, i2, i3);
                return;
        }
    }
}

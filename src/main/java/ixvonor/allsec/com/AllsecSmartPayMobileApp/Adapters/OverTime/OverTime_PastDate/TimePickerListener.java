/*
 * Receives the hour and minute chosen in a TimePickerDialog and forwards them to
 * OverTime_PastDate_ApproverListAdapter's static in-time or out-time handler. The captured time
 * field, the paired field, both boxes, the adapter and the row position go along with them.
 * classId comes straight from the caller through the only constructor, so the caller alone decides
 * which handler runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.ObjectBox;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final int classId;
    public final TextInputEditText timeField;
    public final OverTime_PastDate_ApproverListAdapter adapter;
    public final ObjectBox holder;
    public final ObjectBox otherHolder;

    public final TextInputEditText otherTimeField;
    public final int position;

    public TimePickerListener(int position, int classId, OverTime_PastDate_ApproverListAdapter adapter, TextInputEditText timeField, TextInputEditText otherTimeField, ObjectBox holder, ObjectBox otherHolder) {
        this.classId = classId;
        this.timeField = timeField;
        this.adapter = adapter;
        this.holder = holder;
        this.otherHolder = otherHolder;
        this.otherTimeField = otherTimeField;
        this.position = position;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int i, int i2) {
        switch (this.classId) {
            case 0:
                TextInputEditText timeField = this.timeField;
                OverTime_PastDate_ApproverListAdapter adapter = this.adapter;
                ObjectBox holder = this.holder;
                ObjectBox otherHolder = this.otherHolder;
                TextInputEditText otherTimeField = this.otherTimeField;
                int position = this.position;
                OverTime_PastDate_ApproverListAdapter.onApprovedInTimeSet(timeField, adapter, holder, otherHolder, otherTimeField, position, timePicker, i, i2);
                return;
            // classId 0 reaches onApprovedInTimeSet; every other value, not only 1, reaches
            // onApprovedOutTimeSet, so any id besides 0 means out-time.
            default:
                TextInputEditText timeField2 = this.timeField;
                OverTime_PastDate_ApproverListAdapter adapter2 = this.adapter;
                ObjectBox holder2 = this.holder;
                ObjectBox otherHolder2 = this.otherHolder;
                TextInputEditText otherTimeField2 = this.otherTimeField;
                int position2 = this.position;
                OverTime_PastDate_ApproverListAdapter.onApprovedOutTimeSet(timeField2, adapter2, holder2, otherHolder2, otherTimeField2, position2, timePicker, i, i2);
                return;
        }
    }
}

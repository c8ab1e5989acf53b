/*
 * Opens a 24-hour TimePickerDialog, preset to the current time, when a time field in a
 * correction-approval row is touched. The result goes to TimePickerCallback with callback type 0
 * for type 0 and 1 otherwise, along with this listener's editor and row position.
 */
package app.actions;

import android.app.TimePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

public final class TimeTouchListener implements View.OnTouchListener {
    public final CorrectionApprovalAdapter adapter;
    public final int position;
    // 0 stores the picked time in the adapter's history list, any other value in its filtered list.
    public final int type;
    public final TextInputEditText editor;

    public TimeTouchListener(CorrectionApprovalAdapter correctionApprovalAdapter, TextInputEditText textInputEditText, int position, int type) {
        this.type = type;
        this.adapter = correctionApprovalAdapter;
        this.editor = textInputEditText;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int type = this.type;
        boolean handled = false;
        if (type != 0) {
            // Action 1 is ACTION_UP, so the dialog opens once per tap rather than on the down and
            // every move event.
            if (motionEvent.getAction() == 1) {
                Calendar instance = Calendar.getInstance();
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE; the final true
                // argument below selects the 24-hour view.
                int hour = instance.get(11);
                int minute = instance.get(12);
                TimePickerDialog timePickerDialog = new TimePickerDialog(this.adapter.context, new TimePickerCallback(1, this), hour, minute, true);
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
            // Returning false leaves the event unconsumed, so the edit text still gets its normal
            // touch handling.
            return false;
        } else if (motionEvent.getAction() != 1) {
            return false;
        } else {
            Calendar instance2 = Calendar.getInstance();
            int hour2 = instance2.get(11);
            int minute2 = instance2.get(12);
            TimePickerDialog timePickerDialog2 = new TimePickerDialog(this.adapter.context, new TimePickerCallback(0, this), hour2, minute2, true);
            timePickerDialog2.setTitle("Select Time");
            timePickerDialog2.show();
            // handled is never changed, so this branch returns false too.
            return handled;
        }
    }
}

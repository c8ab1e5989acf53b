/*
 * Forwards touches on the date and time fields of the edit and add forms to eight
 * ManualCorrection_Request handlers. The handler's boolean is returned to Android, where true
 * marks the touch as consumed. Both constructors store the same three values and take mode
 * explicitly, so their differing argument order does not change behaviour.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class ManualCorrectionTouchDispatcher implements View.OnTouchListener {
    public final int mode;
    public final ManualCorrection_Request request;
    public final TextInputEditText field;

    public ManualCorrectionTouchDispatcher(ManualCorrection_Request request, TextInputEditText field, int mode) {
        this.mode = mode;
        this.request = request;
        this.field = field;
    }

    public ManualCorrectionTouchDispatcher(TextInputEditText field, ManualCorrection_Request request, int mode) {
        this.mode = mode;
        this.field = field;
        this.request = request;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The numbering does not follow the field order. 0 and 1 are the edit start and end date,
        // 2 and 3 the edit end and start time, 4 and 5 the add end and start date, 6 the add start
        // time, and any other value, for example 7, the add end time. Callers must use exactly
        // these numbers.
        switch (this.mode) {
            case 0:
                return ManualCorrection_Request.editStartDateTouch(this.request, this.field, view, event);
            case 1:
                return ManualCorrection_Request.editEndDateTouch(this.request, this.field, view, event);
            case 2:
                return ManualCorrection_Request.editEndTimeTouch(this.request, this.field, view, event);
            case 3:
                return ManualCorrection_Request.editStartTimeTouch(this.request, this.field, view, event);
            case 4:
                return ManualCorrection_Request.addEndDateTouch(this.request, this.field, view, event);
            case 5:
                return ManualCorrection_Request.addStartDateTouch(this.request, this.field, view, event);
            case 6:
                return ManualCorrection_Request.addStartTimeTouch(this.request, this.field, view, event);
            default:
                return ManualCorrection_Request.addEndTimeTouch(this.request, this.field, view, event);
        }
    }
}

/*
 * Forwards touches on the date and time fields of one added correction row to
 * ManualCorrection_Request, passing the row list and the row's index so the handler can update
 * that row. The handler's result is returned as the touch-consumed flag. Both constructors are
 * equivalent and differ only in the order of request and field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ManualCorrectionTouchListener implements View.OnTouchListener {
    public final int mode;
    public final ManualCorrection_Request request;
    public final TextInputEditText field;
    public final ArrayList rows;
    public final int rowIndex;

    public ManualCorrectionTouchListener(TextInputEditText field, ManualCorrection_Request request, ArrayList rows, int rowIndex, int mode) {
        this.mode = mode;
        this.field = field;
        this.request = request;
        this.rows = rows;
        this.rowIndex = rowIndex;
    }

    public ManualCorrectionTouchListener(ManualCorrection_Request request, TextInputEditText field, ArrayList rows, int rowIndex, int mode) {
        this.mode = mode;
        this.request = request;
        this.field = field;
        this.rows = rows;
        this.rowIndex = rowIndex;
    }

    // mode selects which row field handler receives the touch
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // 0 is the end date, 1 the start date and 2 the end time. Any other value, such as 3, is
        // the start time.
        switch (this.mode) {
            case 0:return ManualCorrection_Request.newRowEndDateTouch(this.request, this.field, this.rows, this.rowIndex, view, event);
            case 1:return ManualCorrection_Request.newRowStartDateTouch(this.request, this.field, this.rows, this.rowIndex, view, event);
            case 2:return ManualCorrection_Request.newRowEndTimeTouch(this.request, this.field, this.rows, this.rowIndex, view, event);
            default:return ManualCorrection_Request.newRowStartTimeTouch(this.request, this.field, this.rows, this.rowIndex, view, event);
        }
    }
}

/*
 * Opens a DatePickerDialog when the approver's from-date view (index 0) or to-date view (any other
 * index) is released. The dialog starts at the date held in the shared calendar box and reports
 * the pick to the supplied date-set listener. Both branches return false, so the touch is not
 * consumed and the view still gets its normal handling.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.boxes.ObjectBox;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class LeaveCompoffDateTouchListener implements View.OnTouchListener {
    public final int index;
    public final Leave_Compoff_DashBoardApprover approver;
    public final DatePickerDialog.OnDateSetListener dateSetListener;
    public final ObjectBox calendarHolder;

    public LeaveCompoffDateTouchListener(Leave_Compoff_DashBoardApprover approver, DatePickerDialog.OnDateSetListener leaveCompoffDateSetListener, ObjectBox calendarHolder, int index) {
        this.index = index;
        this.approver = approver;
        this.dateSetListener = leaveCompoffDateSetListener;
        this.calendarHolder = calendarHolder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int index = this.index;
        // The calendar is read from the box at touch time, not copied at construction, so a value
        // stored in the box later decides the dialog's starting date.
        ObjectBox calendarHolder = this.calendarHolder;
        Leave_Compoff_DashBoardApprover approver = this.approver;
        DatePickerDialog.OnDateSetListener dateSetListener = this.dateSetListener;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                // Only the view that matches this branch acts; the same listener on any other view
                // does nothing and returns false.
                if (v == approver.getFrom_date_()) {
                    Intrinsics.checkNotNull(event);
                    // Action 1 is MotionEvent.ACTION_UP, so the dialog opens once per tap, on
                    // release rather than on press or move.
                    if (event.getAction() == 1) {
                        FragmentActivity activity = approver.getActivity();
                        Intrinsics.checkNotNull(activity);
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                        // zero-based, which is the form DatePickerDialog expects, so March is read
                        // as 2 and passed as is.
                        int year = ((Calendar) calendarHolder.value).get(1);
                        int month = ((Calendar) calendarHolder.value).get(2);
                        int dayOfMonth = ((Calendar) calendarHolder.value).get(5);
                        final DatePickerDialog dialog = new DatePickerDialog(activity, dateSetListener, year, month, dayOfMonth);
                        dialog.show();
                    }
                }
                return false;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                if (v == approver.getTo_Date_()) {
                    Intrinsics.checkNotNull(event);
                    if (event.getAction() == 1) {
                        FragmentActivity activity = approver.getActivity();
                        Intrinsics.checkNotNull(activity);
                        int year = ((Calendar) calendarHolder.value).get(1);
                        int month = ((Calendar) calendarHolder.value).get(2);
                        int dayOfMonth = ((Calendar) calendarHolder.value).get(5);
                        final DatePickerDialog dialog = new DatePickerDialog(activity, dateSetListener, year, month, dayOfMonth);
                        dialog.show();
                    }
                }
                return false;
        }
    }
}

/*
 * Routes a touch on a view to one of seven static handlers on PlannedOvertimeRequest_NewRequest,
 * chosen by the kind given at construction, and returns that handler's boolean to Android.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.view.MotionEvent;
import android.view.View;

public final class PlannedOvertimeTouchListener implements View.OnTouchListener {

    // Selects which touch handler runs.
    public final int kind;

    public final PlannedOvertimeRequest_NewRequest newRequest;

    public PlannedOvertimeTouchListener(PlannedOvertimeRequest_NewRequest newRequest, int kind) {
        this.kind = kind;
        this.newRequest = newRequest;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        PlannedOvertimeRequest_NewRequest newRequest = this.newRequest;
        // Kinds 0 to 5 cover attendance date, in date, out date, plan id, in time and out time,
        // and any other value reaches onWrktypTouch. A true result marks the event as consumed, so
        // the view gets no further handling of it, such as its own click.
        switch (kind) {
            case 0:
                return PlannedOvertimeRequest_NewRequest.onAttendanceDateTouch(newRequest, view, motionEvent);
            case 1:
                return PlannedOvertimeRequest_NewRequest.onInDateTouch(newRequest, view, motionEvent);
            case 2:
                return PlannedOvertimeRequest_NewRequest.onOutDateTouch(newRequest, view, motionEvent);
            case 3:
                return PlannedOvertimeRequest_NewRequest.onPlanIdTouch(newRequest, view, motionEvent);
            case 4:
                return PlannedOvertimeRequest_NewRequest.onInTimeTouch(newRequest, view, motionEvent);
            case 5:
                return PlannedOvertimeRequest_NewRequest.onOutTimeTouch(newRequest, view, motionEvent);
            default:
                return PlannedOvertimeRequest_NewRequest.onWrktypTouch(newRequest, view, motionEvent);
        }
    }
}

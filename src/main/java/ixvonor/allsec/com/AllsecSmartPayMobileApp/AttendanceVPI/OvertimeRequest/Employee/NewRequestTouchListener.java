/*
 * Forwards touch events for three fields of the new request screen to static handlers on
 * OverTimeRequest_NewRequest: kind 0 is the attendance date, 1 is the start time and any other
 * kind is the end time.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.view.MotionEvent;
import android.view.View;

public final class NewRequestTouchListener implements View.OnTouchListener {
    public final OverTimeRequest_NewRequest newRequest;
    public final int getKind;

    public NewRequestTouchListener(OverTimeRequest_NewRequest newRequest, int kind) {
        this.getKind = kind;
        this.newRequest = newRequest;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.getKind;
        OverTimeRequest_NewRequest newRequest = this.newRequest;
        switch (kind) {
            case 0:
                return OverTimeRequest_NewRequest.onAttendanceDateTouch(newRequest, view, motionEvent);
            case 1:
                return OverTimeRequest_NewRequest.onStartTimeTouch(newRequest, view, motionEvent);
            default:
                return OverTimeRequest_NewRequest.onEndTimeTouch(newRequest, view, motionEvent);
        }
    }
}

/*
 * Sends touches on the new-request screen's input fields to static handlers on that screen,
 * choosing the handler by kind. Kind 0 is attendance date, 1 in date, 2 out date, 3 project
 * details, 4 in time, 5 the alternate out-time field handler, and anything else the out-time field
 * handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.view.MotionEvent;
import android.view.View;

public final class OverTimeTouchListener implements View.OnTouchListener {
    public final int kind;
    public final OverTime_FutureDate_NewRequest newRequest;

    public OverTimeTouchListener(OverTime_FutureDate_NewRequest overTime_FutureDate_NewRequest, int i) {
        this.kind = i;
        this.newRequest = overTime_FutureDate_NewRequest;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.kind;
        OverTime_FutureDate_NewRequest overTime_FutureDate_NewRequest = this.newRequest;
        switch (i) {
            case 0:
                return OverTime_FutureDate_NewRequest.onAttendanceDateTouch(overTime_FutureDate_NewRequest, view, motionEvent);
            case 1:
                return OverTime_FutureDate_NewRequest.onInDateTouch(overTime_FutureDate_NewRequest, view, motionEvent);
            case 2:
                return OverTime_FutureDate_NewRequest.onOutDateTouch(overTime_FutureDate_NewRequest, view, motionEvent);
            case 3:
                return OverTime_FutureDate_NewRequest.onProjectDetailsTouch(overTime_FutureDate_NewRequest, view, motionEvent);
            case 4:
                return OverTime_FutureDate_NewRequest.onInTimeTouch(overTime_FutureDate_NewRequest, view, motionEvent);
            case 5:
                return OverTime_FutureDate_NewRequest.onOutTimeFieldTouchAlt(overTime_FutureDate_NewRequest, view, motionEvent);
            default:
                return OverTime_FutureDate_NewRequest.onOutTimeFieldTouch(overTime_FutureDate_NewRequest, view, motionEvent);
        }
    }
}

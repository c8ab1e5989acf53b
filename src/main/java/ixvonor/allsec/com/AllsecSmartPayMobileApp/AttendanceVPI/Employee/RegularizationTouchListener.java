/*
 * Routes touches on the regularization request fields to a static RegularizationRequest handler
 * chosen by mode. It returns the handler's result as its own, so the handler decides whether the
 * touch is consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.MotionEvent;
import android.view.View;

public final class RegularizationTouchListener implements View.OnTouchListener {
    public final int mode;
    public final RegularizationRequest request;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Modes 0 to 6 each name a handler, and any other value falls to onActivityTouch; for
        // example, mode 4 calls onStartDateTouch.
        switch (this.mode) {
            case 0:
                return RegularizationRequest.onAttendanceDateTouch(this.request, view, motionEvent);
            case 1:
                return RegularizationRequest.onStartTimeTouch(this.request, view, motionEvent);
            case 2:
                return RegularizationRequest.onEndTimeTouch(this.request, view, motionEvent);
            case 3:
                return RegularizationRequest.onExceptionTypeTouch(this.request, view, motionEvent);
            case 4:
                return RegularizationRequest.onStartDateTouch(this.request, view, motionEvent);
            case 5:
                return RegularizationRequest.onEndDateTouch(this.request, view, motionEvent);
            case 6:
                return RegularizationRequest.onShiftTouch(this.request, view, motionEvent);
            default:
                return RegularizationRequest.onActivityTouch(this.request, view, motionEvent);
        }
    }

    /**
     * One screen instance can back all eight routes; only the int differs between listeners.
     */
    public RegularizationTouchListener(RegularizationRequest regularizationRequest, int i) {
        this.mode = i;
        this.request = regularizationRequest;
    }
}

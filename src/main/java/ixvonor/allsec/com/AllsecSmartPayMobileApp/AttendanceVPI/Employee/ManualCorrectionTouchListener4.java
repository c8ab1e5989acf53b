/*
 * Forwards touches on the request screen to ManualCorrection_Request.onReasonTouch when kind is 0,
 * and to onShiftTouch for any other kind. The handler's consumed flag is returned unchanged, so
 * Android knows whether to keep delivering the gesture.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.MotionEvent;
import android.view.View;

public final class ManualCorrectionTouchListener4 implements View.OnTouchListener {
    public final int kind;
    public final ManualCorrection_Request request;

    public ManualCorrectionTouchListener4(ManualCorrection_Request manualCorrection_Request, int i) {
        this.kind = i;
        this.request = manualCorrection_Request;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return ManualCorrection_Request.onReasonTouch(this.request, view, motionEvent);
            default:
                return ManualCorrection_Request.onShiftTouch(this.request, view, motionEvent);
        }
    }
}

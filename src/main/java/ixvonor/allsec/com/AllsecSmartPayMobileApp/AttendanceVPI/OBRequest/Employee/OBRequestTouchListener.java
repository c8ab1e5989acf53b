/*
 * Forwards touches on the in-date, out-date and work-type fields to static handlers of
 * OBRequest_NewRequest, chosen by index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import android.view.MotionEvent;
import android.view.View;

public final class OBRequestTouchListener implements View.OnTouchListener {
    public final OBRequest_NewRequest activity;
    public final int index;

    public OBRequestTouchListener(OBRequest_NewRequest obRequestNewRequest, int i) {
        this.index = i;
        this.activity = obRequestNewRequest;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.index;
        OBRequest_NewRequest obRequestNewRequest = this.activity;
        // 0 is the in date and 1 the out date, the reverse of OBRequestDateSetListener; any other
        // index is the work-type field. The handler's boolean is returned as is, and true marks
        // the touch as consumed.
        switch (i) {
            case 0:
                return OBRequest_NewRequest.onInDateTouch(obRequestNewRequest, view, motionEvent);
            case 1:
                return OBRequest_NewRequest.onOutDateTouch(obRequestNewRequest, view, motionEvent);
            default:
                return OBRequest_NewRequest.onWrktypFieldTouch(obRequestNewRequest, view, motionEvent);
        }
    }
}

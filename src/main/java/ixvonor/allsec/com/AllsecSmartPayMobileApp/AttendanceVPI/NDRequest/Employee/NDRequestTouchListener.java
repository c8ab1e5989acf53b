/*
 * Dispatches touches on the request form's fields to static handlers, choosing the field by a
 * fixed index; the handler's boolean is returned as the touch-consumed result that Android expects
 * from onTouch.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.view.MotionEvent;
import android.view.View;

import common.BaseActivity;

public final class NDRequestTouchListener implements View.OnTouchListener{

    public final int index;

    /**
     * Typed as BaseActivity so that one listener serves two screens. For indexes 0 to 5 it must be
     * an NDRequest_NewRequest and for any other index an NDRequest_SystemAutoGen, or the cast
     * throws ClassCastException.
     */
    public final BaseActivity activity;

    public NDRequestTouchListener(BaseActivity activity, int n) {
        super();
 
        this.index=n;
        this.activity=activity;
    }
    public final boolean onTouch(View v, MotionEvent motionEvent) {

        switch (index)
        {
            case 0:
                return NDRequest_NewRequest.onAttendanceDateTouch((NDRequest_NewRequest) activity,v,motionEvent);

           case 1:
               return NDRequest_NewRequest.onInDateTouch((NDRequest_NewRequest) activity,v,motionEvent);

            case 2:
                return NDRequest_NewRequest.onInTimeTouch((NDRequest_NewRequest) activity,v,motionEvent);
            case 3:
                return NDRequest_NewRequest.onOutDateTouch((NDRequest_NewRequest) activity,v,motionEvent);

            case 4:
                return NDRequest_NewRequest.onOutTimeTouch((NDRequest_NewRequest) activity,v,motionEvent);

            case 5:
                return NDRequest_NewRequest.onPlanIdTouch((NDRequest_NewRequest) activity,v,motionEvent);

        }
        return NDRequest_SystemAutoGen.onSpinnerTouch(((NDRequest_SystemAutoGen)activity),v,motionEvent);
    }
}

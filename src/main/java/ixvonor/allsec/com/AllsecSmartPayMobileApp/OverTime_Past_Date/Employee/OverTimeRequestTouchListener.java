/*
 * Routes touch events from the new-request screen's input views to one of nine static handlers on
 * the activity, so one class can serve several fields. Each instance is bound to its handler by
 * the mode given at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that hands the event to the activity handler selected by {@code mode}.
 */
public final class OverTimeRequestTouchListener implements View.OnTouchListener {

    public final int mode;
    public final OverTime_PastDate_NewRequest activity;

    public OverTimeRequestTouchListener(OverTime_PastDate_NewRequest activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Modes 0 to 7 pick onInputTouch0 to onInputTouch7; any other value, such as 8 or -1,
        // reaches onInputTouch8. The handler's boolean goes back to Android as whether the event
        // was consumed; true stops the view's own touch handling from running.
        switch (this.mode) {
            case 0:
                return OverTime_PastDate_NewRequest.onInputTouch0(activity, view, motionEvent);
            case 1:
                return OverTime_PastDate_NewRequest.onInputTouch1(activity, view, motionEvent);
            case 2:
                return OverTime_PastDate_NewRequest.onInputTouch2(activity, view, motionEvent);
            case 3:
                return OverTime_PastDate_NewRequest.onInputTouch3(activity, view, motionEvent);
            case 4:
                return OverTime_PastDate_NewRequest.onInputTouch4(activity, view, motionEvent);
            case 5:
                return OverTime_PastDate_NewRequest.onInputTouch5(activity, view, motionEvent);
            case 6:
                return OverTime_PastDate_NewRequest.onInputTouch6(activity, view, motionEvent);
            case 7:
                return OverTime_PastDate_NewRequest.onInputTouch7(activity, view, motionEvent);
            default:
                return OverTime_PastDate_NewRequest.onInputTouch8(activity, view, motionEvent);
        }
    }
}

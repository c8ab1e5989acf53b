/*
 * Forwards touch events from the date, time, shift and worked-hours views to static handlers,
 * choosing the handler by the index given at construction. Indexes 0 to 6 expect the stored
 * activity to be an ExtendedHours_NewRequest; any other index expects an
 * ExtendedHours_SystemAutoGen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.view.MotionEvent;
import android.view.View;

import common.BaseActivity;

// Routes a touch to the handler selected by index; the last one belongs to ExtendedHours_SystemAutoGen.
public final class NewRequestTouchListener implements View.OnTouchListener {
    public final int index;
    /**
     * Typed as BaseActivity so both screens can share this class. The cast happens only at touch
     * time, so a mismatched index and activity fails with ClassCastException on the first touch,
     * not at construction.
     */
    public final BaseActivity target;

    public NewRequestTouchListener(BaseActivity screen, int index) {
        this.index = index;
        this.target = screen;
    }

    /**
     * The handler's boolean is returned unchanged, and Android uses it to decide whether the touch
     * was consumed.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = this.index;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                return ExtendedHours_NewRequest.onAttendanceDateTouch((ExtendedHours_NewRequest) baseActivity, view, motionEvent);
            case 1:
                return ExtendedHours_NewRequest.onInDateTouch((ExtendedHours_NewRequest) baseActivity, view, motionEvent);
            case 2:
                return ExtendedHours_NewRequest.onOutDateTouch((ExtendedHours_NewRequest) baseActivity, view, motionEvent);
            case 3:
                return ExtendedHours_NewRequest.onInTimeTouch((ExtendedHours_NewRequest) baseActivity, view, motionEvent);
            case 4:
                return ExtendedHours_NewRequest.onOutTimeTouch((ExtendedHours_NewRequest) baseActivity, view, motionEvent);
            case 5:
                return ExtendedHours_NewRequest.onShiftTouch((ExtendedHours_NewRequest) baseActivity, view, motionEvent);
            case 6:
                return ExtendedHours_NewRequest.onWorkedHoursTouch((ExtendedHours_NewRequest) baseActivity, view, motionEvent);
            default:
                return ExtendedHours_SystemAutoGen.handleTouch((ExtendedHours_SystemAutoGen) baseActivity, view, motionEvent);
        }
    }
}

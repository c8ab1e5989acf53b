/*
 * Routes touch events to the manual-correction screen's static date handlers: kind 0 goes to the
 * from-date handler and any other kind to the to-date handler. The handler's boolean is returned
 * unchanged, so the handler decides whether the touch is consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.MotionEvent;
import android.view.View;

public final class ManualCorrectionTouchListener2 implements View.OnTouchListener {
    public final int kind;
    public final ManualCorrection_NewRequestSearch search;

    public ManualCorrectionTouchListener2(ManualCorrection_NewRequestSearch manualCorrection_NewRequestSearch, int i) {
        this.kind = i;
        this.search = manualCorrection_NewRequestSearch;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return switch (this.kind) {
            case 0 -> ManualCorrection_NewRequestSearch.onFromDateTouch(this.search, view, motionEvent);
            default -> ManualCorrection_NewRequestSearch.onToDateTouch(this.search, view, motionEvent);
        };
    }
}

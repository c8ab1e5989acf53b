/*
 * Forwards touch events for a ManualCorrection_PendingApprover to its from-date or to-date touch
 * handler, picked by a variant fixed at construction.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;

import android.view.MotionEvent;
import android.view.View;

public final class ManualCorrectionTouchListener implements View.OnTouchListener {
    public final int variant;
    public final ManualCorrection_PendingApprover approver;

    public ManualCorrectionTouchListener(ManualCorrection_PendingApprover approver,int variant) {
        this.variant = variant;
        this.approver = approver;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Variant 0 uses the from-date handler and any other value the to-date one; the returned
        // boolean tells Android whether the touch was consumed.
        switch (this.variant) {
            case 0:
                return ManualCorrection_PendingApprover.onFromDateTouch(this.approver, view, event);
            default:
                return ManualCorrection_PendingApprover.onToDateTouch(this.approver, view, event);
        }
    }
}

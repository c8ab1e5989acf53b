/*
 * Touch listener that forwards each event, with the captured text field and screen, to a static
 * handler on CreditCardDashboardEmployee: onPrimaryTouch for kind 0 and onSecondaryTouch for any
 * other kind.
 */
package app.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class ApproverTouchListener implements View.OnTouchListener {
    public final int kind;
    public final CreditCardDashboardEmployee approver;
    public final TextInputEditText input;

    public ApproverTouchListener(int kind, CreditCardDashboardEmployee approver, TextInputEditText input) {
        this.kind = kind;
        this.approver = approver;
        this.input = input;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        TextInputEditText input = this.input;
        CreditCardDashboardEmployee approver = this.approver;
        switch (kind) {
            case 0:
                // The handler's result is returned unchanged; for View.OnTouchListener, true marks
                // the event as consumed, so the view's own touch handling does not run.
                return CreditCardDashboardEmployee.onPrimaryTouch(approver, input, view, motionEvent);
            default:
                return CreditCardDashboardEmployee.onSecondaryTouch(approver, input, view, motionEvent);
        }
    }
}

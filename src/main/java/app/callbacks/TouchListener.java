/*
 * Forwards touch events to the pending-all activity's static touch handlers: type 0 goes to the
 * primary handler and any other type to the secondary one.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener
{
    public final int type;
    public final CreditCard_PendingAllEmployee activity;

    public TouchListener(final CreditCard_PendingAllEmployee activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int type = this.type;
        final CreditCard_PendingAllEmployee activity = this.activity;
        // The handler's return value goes back to Android unchanged. Returning true consumes the
        // event, so the view's own touch and click handling does not receive it.
        switch (type) {
            case 0: {
                return CreditCard_PendingAllEmployee.onPrimaryTouch(activity, view, motionEvent);
            }
            default: {
                return CreditCard_PendingAllEmployee.onSecondaryTouch(activity, view, motionEvent);
            }
        }
    }
}

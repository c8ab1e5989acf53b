/*
 * Routes a touch on HotelDependencyFormActivity to one of its three static field handlers, chosen
 * by mode, and returns that handler's result as the onTouch result.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.HotelDependencyFormActivity;

import android.view.MotionEvent;
import android.view.View;

public final class HotelFormTouchListener implements View.OnTouchListener {

    public final int mode;

    public final HotelDependencyFormActivity activity;

    public HotelFormTouchListener(HotelDependencyFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        HotelDependencyFormActivity obj = this.activity;
        // A true return from the handler tells Android that the touch was consumed. Modes 0 and 1
        // go to the from-date and to-date handlers, and every other value goes to the
        // place-of-stay handler.
        switch (mode) {
            case 0: return HotelDependencyFormActivity.onFromDateFieldTouch(obj, view, motionEvent);
            case 1: return HotelDependencyFormActivity.onToDateFieldTouch(obj, view, motionEvent);
            default: return HotelDependencyFormActivity.onPlaceOfStayFieldTouch(obj, view, motionEvent);
        }
    }
}

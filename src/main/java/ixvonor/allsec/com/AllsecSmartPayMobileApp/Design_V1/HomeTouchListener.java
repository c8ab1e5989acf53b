/*
 * Passes a touch event to a static HomeK handler chosen by id: 0 for the first, any other for the
 * second. It returns that handler's result, and Android treats true as meaning the event was
 * consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.view.MotionEvent;
import android.view.View;

public final class HomeTouchListener implements View.OnTouchListener {
    public final int id;
    public final HomeK home;

    public HomeTouchListener(HomeK homeK, int id) {
        this.id = id;
        this.home = homeK;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.id;
        HomeK homeK = this.home;
        switch (kind) {
            case 0:
                return HomeK.onFirstTouch(homeK, view, motionEvent);
            default:
                return HomeK.onSecondTouch(homeK, view, motionEvent);
        }
    }
}

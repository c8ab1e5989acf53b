/*
 * Forwards a click, with a label and the clicked view, to one of two static handlers on
 * SlidingDrawer_New_K. The constructor chosen fixes the target: (drawer, label) sets mode 0 for
 * the acknowledgement popup handler, and (label, drawer) sets mode 1 for the bottom navigation
 * handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.View;

public final class DrawerKActionClickListener implements View.OnClickListener {
    public final int mode;
    public final SlidingDrawer_New_K drawer;
    public final String label;

    public DrawerKActionClickListener(SlidingDrawer_New_K slidingDrawer, String label) {
        this.mode = 0;
        this.drawer = slidingDrawer;
        this.label = label;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SlidingDrawer_New_K slidingDrawer = this.drawer;
        String label = this.label;
        switch (mode) {
            case 0:
                SlidingDrawer_New_K.onAcknowledgementPopupClick(slidingDrawer, label, view);
                return;
            default:
                SlidingDrawer_New_K.onBottomNavigationClick(slidingDrawer, label, view);
                return;
        }
    }

    public DrawerKActionClickListener(String label, SlidingDrawer_New_K slidingDrawer) {
        this.mode = 1;
        this.label = label;
        this.drawer = slidingDrawer;
    }
}

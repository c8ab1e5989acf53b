/*
 * Routes a view click to one of nine static handlers on SlidingDrawer_New_K, chosen by the mode
 * given at construction and passing along the drawer and the clicked view. Modes 0 to 7 each map
 * to their own handler, and any other value, such as 8 or -1, goes to onRoleDataClick. The
 * listener keeps no per-click state, so one instance can serve several views of the same drawer.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.View;

public final class DrawerKItemClickListener implements View.OnClickListener {
    public final int mode;
    public final SlidingDrawer_New_K drawer;

    public DrawerKItemClickListener(SlidingDrawer_New_K slidingDrawer, int mode) {
        this.mode = mode;
        this.drawer = slidingDrawer;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SlidingDrawer_New_K slidingDrawer = this.drawer;
        switch (mode) {
            case 0:
                SlidingDrawer_New_K.onNavigationClick(slidingDrawer, view);
                return;
            case 1:
                SlidingDrawer_New_K.onCreateFirstClick(slidingDrawer, view);
                return;
            case 2:
                SlidingDrawer_New_K.onCreateSecondClick(slidingDrawer, view);
                return;
            case 3:
                SlidingDrawer_New_K.onNavigationSecondaryClick(slidingDrawer, view);
                return;
            case 4:
                SlidingDrawer_New_K.onCreateFirstClick2(slidingDrawer, view);
                return;
            case 5:
                SlidingDrawer_New_K.onCreateSecondClick2(slidingDrawer, view);
                return;
            case 6:
                SlidingDrawer_New_K.onCreateThirdClick(slidingDrawer, view);
                return;
            case 7:
                SlidingDrawer_New_K.onCreateThirdClick2(slidingDrawer, view);
                return;
            default:
                SlidingDrawer_New_K.onRoleDataClick(slidingDrawer, view);
                return;
        }
    }
}

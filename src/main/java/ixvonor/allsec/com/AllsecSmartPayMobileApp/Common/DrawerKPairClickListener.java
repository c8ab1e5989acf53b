/*
 * Passes two strings and the clicked view to one of four static handlers on SlidingDrawer_New_K,
 * chosen by mode: 0 for menu links, 1 for menu item links, 2 for the menu layout, and any other
 * value for quick link items. The strings are forwarded as given, first then second, so callers
 * must supply them in the order the chosen handler expects.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.View;

public final class DrawerKPairClickListener implements View.OnClickListener {
    public final int mode;
    public final SlidingDrawer_New_K drawer;
    public final String first;
    public final String second;

    public DrawerKPairClickListener(SlidingDrawer_New_K slidingDrawer, String first, String second, int mode) {
        this.mode = mode;
        this.drawer = slidingDrawer;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SlidingDrawer_New_K slidingDrawer = this.drawer;
        String second = this.second;
        String first = this.first;
        switch (mode) {
            case 0:
                SlidingDrawer_New_K.onMenuLinkClick(slidingDrawer, first, second, view);
                return;
            case 1:
                SlidingDrawer_New_K.onMenuItemLinkClick(slidingDrawer, first, second, view);
                return;
            case 2:
                SlidingDrawer_New_K.onMenuLLClick(slidingDrawer, first, second, view);
                return;
            default:
                SlidingDrawer_New_K.onQuickLinksItemClick(slidingDrawer, first, second, view);
                return;
        }
    }
}

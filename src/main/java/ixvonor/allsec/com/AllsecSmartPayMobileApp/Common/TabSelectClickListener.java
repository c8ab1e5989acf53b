/*
 * Handles clicks for SlidingDrawer_New in two modes: mode 0 activates the named tab on the drawer,
 * and any other mode opens the acknowledgement signature screen with tabName sent as the "Code"
 * extra.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AcknowledgementSignatureActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

public final class TabSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final SlidingDrawer_New drawer;
    public final String tabName;

    public TabSelectClickListener(SlidingDrawer_New drawer, String tabName, int mode) {
        this.mode = mode;
        this.drawer = drawer;
        this.tabName = tabName;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String code = this.tabName;
        SlidingDrawer_New drawer = this.drawer;
        switch (mode) {
            case 0:
                // Choosing "Home" resets pageNo to 0 before activate_Selected_Tab runs, so that
                // call sees page 0; other tabs keep the current pageNo.
                if (code.equals("Home")) {
                    drawer.pageNo = 0;
                }
                SharedPreferences sharedPreferences = SlidingDrawer_New.preferences;
                drawer.activate_Selected_Tab(code);
                return;
            // In this mode tabName carries a code, which is passed on unchanged.
            default:
                Intent intent = new Intent(drawer, AcknowledgementSignatureActivity.class);
                intent.putExtra("Code", code);
                drawer.startActivity(intent);
                return;
        }
    }
}

/*
 * Handles the buttons of TravelEmployeeTabActivity, opening SlidingDrawer for every action. Action
 * 0 builds its intent on the application context and adds pageno 11. Every other action uses the
 * activity as context and adds no extra.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class TravelEmployeeTabClickListener implements View.OnClickListener {
    public final int action;
    public final TravelEmployeeTabActivity activity;

    public TravelEmployeeTabClickListener(TravelEmployeeTabActivity activity, int action) { this.action = action; this.activity = activity; }

    @Override
    public final void onClick(View v) {
        TravelEmployeeTabActivity vv = activity;
        switch (action) {
            // 0: back to the travel page of the drawer, otherwise plain drawer
            case 0: {
                Intent intent = new Intent(vv.getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 11);
                vv.startActivity(intent);
                return;
            }
            default:
                // No pageno extra is set here, so the drawer receives none.
                vv.startActivity(new Intent((Context) vv, SlidingDrawer.class));
        }
    }
}

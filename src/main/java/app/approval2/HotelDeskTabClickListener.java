/*
 * Returns from the hotel desk approver tab screen to SlidingDrawer. Index 0 opens it with "pageno"
 * 14 through the application context, and any other index opens it with no extras.
 */
package app.approval2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk.HotelDeskAppproverTabActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class HotelDeskTabClickListener implements View.OnClickListener {
    public final int index;
    public final HotelDeskAppproverTabActivity activity;
    public HotelDeskTabClickListener(HotelDeskAppproverTabActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity serves as the Context that starts either intent.
        Context context = activity;
        switch (index) {
            case 0:
                Intent intent = new Intent(context.getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 14);
                context.startActivity(intent);
                break;
            default:
                context.startActivity(new Intent(context, SlidingDrawer.class));
                break;
        }
    }
}

/*
 * Click handler for the travel employee group tab screen that opens SlidingDrawer. Mode 0 passes
 * pageno = 11 and builds the Intent from the application context. Any other mode starts it from
 * the activity itself with no extras.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import android.content.Intent;

public final class EmployeeGroupTabClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final TravelEmployeeGroupTabActivity activity;

    public EmployeeGroupTabClickListener(TravelEmployeeGroupTabActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(android.view.View v) {
        switch (this.mode) {
            case 0:
                Intent i = new Intent(this.activity.getApplicationContext(), ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer.class);
                i.putExtra("pageno", 11);
                // startActivity is called on the activity even though this Intent was built from
                // the application context.
                this.activity.startActivity(i);
                break;
            default:
                this.activity.startActivity(new Intent(this.activity, ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer.class));
                break;
        }
    }
}

/*
 * Click handler for the travel approver tab screen that opens SlidingDrawer. Mode 0 builds the
 * Intent from the application context and adds the extra pageno = 12. Any other mode starts
 * SlidingDrawer from the activity itself with no extras.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import android.content.Intent;

public final class ApproverTabClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final TravelAppproverTabActivity activity;

    public ApproverTabClickListener(TravelAppproverTabActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // The mode is final and set at construction, so one instance takes the same branch on
        // every click.
        switch (this.mode) {
            case 0:
                Intent intent = new Intent(this.activity.getApplicationContext(), ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer.class);
                intent.putExtra("pageno", 12);
                this.activity.startActivity(intent);
                break;
            default:
                this.activity.startActivity(new Intent(this.activity, ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer.class));
                break;
        }
    }
}

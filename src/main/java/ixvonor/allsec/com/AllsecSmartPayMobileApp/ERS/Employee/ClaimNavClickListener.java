/*
 * Handles the two navigation buttons on the new-claim dashboard, picking the target screen from
 * the dashboard's designVersion and the action code fixed at construction. Action 0 returns to a
 * menu page with extra "pageno" 9, and any other action returns to a drawer screen with no extras.
 * Each launch slides the new screen in from the right, and a design version other than "V1" or "V"
 * starts nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ClaimNavClickListener implements View.OnClickListener {
    // 0 = back to the claims menu page, otherwise back to the home drawer
    public final int action;
    public final ERSNewClaimDashboard dashboard;

    public ClaimNavClickListener(ERSNewClaimDashboard dashboard, int action) {
        this.action = action;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int action = this.action;
        ERSNewClaimDashboard dashboard = this.dashboard;
        switch (action) {
            case 0:
                // designVersion must be non-null here, since equals is called on it; "V1" picks
                // the menu container and "V" the older drawer.
                if (dashboard.designVersion.equals("V1")) {
                    intent = new Intent(dashboard.getApplicationContext(), Menu_Container_Activity.class);
                } else if (dashboard.designVersion.equals("V")) {
                    intent = new Intent(dashboard.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }
                // Page number 9 is the only extra sent, so the target screen opens on that page.
                intent.putExtra("pageno", 9);
                dashboard.startActivity(intent);
                dashboard.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                // For home, "V1" goes to SlidingDrawer_New_K instead of the menu container, while
                // "V" still goes to SlidingDrawer.
                if (dashboard.designVersion.equals("V1")) {
                    intent = new Intent(dashboard.getApplicationContext(), SlidingDrawer_New_K.class);
                } else if (dashboard.designVersion.equals("V")) {
                    intent = new Intent(dashboard.getApplicationContext(), SlidingDrawer.class);
                } else {
                    return;
                }
                dashboard.startActivity(intent);
                dashboard.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
        }
    }
}

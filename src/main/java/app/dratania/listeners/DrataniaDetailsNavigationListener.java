/*
 * Click listener for ERS_EmployeeDrataniaDynamicDetailsActivity that starts one of two activities
 * from the application context, chosen by an action code fixed at construction.
 */
package app.dratania.listeners;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania.ERS_EmployeeDrataniaDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania.ERS_EmployeeDrataniaDynamicDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

/**
 * Action 0 returns to the dratania dashboard. Any other value opens SlidingDrawer with no extras.
 */
public final class DrataniaDetailsNavigationListener implements View.OnClickListener {
    public final int action;
    public final ERS_EmployeeDrataniaDynamicDetailsActivity activity;

    public DrataniaDetailsNavigationListener(ERS_EmployeeDrataniaDynamicDetailsActivity activity2, int action2) {
        this.action = action2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is matched, so every other code, including negative ones, goes to the default
        // branch.
        switch (this.action) {
            case 0: {
                ERS_EmployeeDrataniaDynamicDetailsActivity ac = this.activity;
                // No extras or intent flags are set, and this listener does not finish the details
                // activity.
                ac.startActivity(new Intent(ac.getApplicationContext(), ERS_EmployeeDrataniaDashboardActivity.class));
                // The slide animation pair is applied right after startActivity, matching the
                // other dratania listeners.
                ac.overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
                return;
            }
            default:
                ERS_EmployeeDrataniaDynamicDetailsActivity ac2 = this.activity;
                // Unlike the dashboard listeners' non-Dashboard route, this launch carries no
                // pageno or claim selection extra.
                ac2.startActivity(new Intent(ac2.getApplicationContext(), SlidingDrawer.class));
                ac2.overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
                return;
        }
    }
}

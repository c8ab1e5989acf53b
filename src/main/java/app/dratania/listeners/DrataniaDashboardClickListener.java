/*
 * Click listener for ERS_EmployeeDrataniaDashboardActivity whose stored action code picks a
 * branch: 0 opens a claim screen chosen by the activity's source field, 1 opens SlidingDrawer with
 * no extras, and any other code only shows a short toast. Each launch uses the application context
 * and is followed by the slide transition pair, which applies to that launch.
 */
package app.dratania.listeners;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSNewClaimDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania.ERS_EmployeeDrataniaDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public final class DrataniaDashboardClickListener implements View.OnClickListener {
    public final int action;
    public final ERS_EmployeeDrataniaDashboardActivity activity;

    public DrataniaDashboardClickListener(ERS_EmployeeDrataniaDashboardActivity activity, int action2) {
        this.action = action2;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent i;
        switch (this.action) {
            case 0: {
                ERS_EmployeeDrataniaDashboardActivity ac = this.activity;
                // source must be non-null because equals is called on it. "Dashboard" opens
                // ERSNewClaimDashboard with no extras; any other value opens SlidingDrawer with
                // pageno 9 and claim_selectedposition_employee as the String "0".
                if (ac.source.equals("Dashboard")) {
                    i = new Intent(ac.getApplicationContext(), ERSNewClaimDashboard.class);
                } else {
                    i = new Intent(ac.getApplicationContext(), SlidingDrawer.class);
                    i.putExtra("pageno", 9);
                    i.putExtra("claim_selectedposition_employee", "0");
                }
                ac.startActivity(i);
                ac.overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
                return;
            }
            case 1:
                ERS_EmployeeDrataniaDashboardActivity ac2 = this.activity;
                ac2.startActivity(new Intent(ac2.getApplicationContext(), SlidingDrawer.class));
                ac2.overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
                return;
            default:
                ERS_EmployeeDrataniaDashboardActivity ac3 = this.activity;
                // The toast uses the activity as its context. Nothing is removed from any list
                // here.
                Toast.makeText(ac3, "click on delete btn", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}

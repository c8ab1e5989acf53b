/*
 * Click listener for ERS_Dratania_Dashboard_Activity_1 whose action code picks a branch: 0 opens a
 * claim screen chosen by the activity's from field, 1 opens SlidingDrawer with no extras, and any
 * other code deletes the first row of the screen's list. Each launch uses the application context
 * and then applies the slide transition pair, which takes effect for the activity just started.
 */
package app.dratania.listeners;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSNewClaimDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania.ERS_Dratania_Dashboard_Activity_1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

/**
 * Same navigation as DrataniaDashboardClickListener, but it reads
 * ERS_Dratania_Dashboard_Activity_1.from, which must be non-null.
 */
public final class DrataniaDashboardActionListener implements View.OnClickListener {
    public final ERS_Dratania_Dashboard_Activity_1 activity;
    public final int action;

    public DrataniaDashboardActionListener(ERS_Dratania_Dashboard_Activity_1 activity2, int action2) {
        this.action = action2;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        Intent i;
        switch (this.action) {
            case 0: {
                ERS_Dratania_Dashboard_Activity_1 ac = this.activity;
                if (ac.from.equals("Dashboard")) {
                    i = new Intent(ac.getApplicationContext(), ERSNewClaimDashboard.class);
                } else {
                    i = new Intent(ac.getApplicationContext(), SlidingDrawer.class);
                    // When from is not "Dashboard", pageno goes in as the int 9 and the selected
                    // position as the String "0"; the "Dashboard" route adds no extras.
                    i.putExtra("pageno", 9);
                    i.putExtra("claim_selectedposition_employee", "0");
                }
                ac.startActivity(i);
                ac.overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
                return;
            }
            case 1:
                ERS_Dratania_Dashboard_Activity_1 ac2 = this.activity;
                ac2.startActivity(new Intent(ac2.getApplicationContext(), SlidingDrawer.class));
                ac2.overridePendingTransition(R.anim.slide_right_to_left, R.anim.slide_left_to_right);
                return;
            default:
                // This branch works on the class's static entries and adapter, not on
                // this.activity. It needs at least one entry, and the removal comes before
                // notifyItemRemoved(0) so the adapter already sees the shorter list.
                ERS_Dratania_Dashboard_Activity_1.entries.remove(0);
                ERS_Dratania_Dashboard_Activity_1.adapter.notifyItemRemoved(0);
                return;
        }
    }
}

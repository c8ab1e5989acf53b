/*
 * Sends clicks on ConfirmationDashboard views to one of four static handlers, chosen by an index
 * fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import android.view.View;

public final class DashboardClickListener implements View.OnClickListener {

    public final int index;
    public final ConfirmationDashboard dashboard;

    public DashboardClickListener(ConfirmationDashboard dashboard, int index) {
        this.index = index;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 restarts with filters, 1 shows the search alert and 2 opens the drawer with a
        // page; every other index opens the drawer from the button.
        switch (index) {
            case 0:
                ConfirmationDashboard.restartWithFilters(dashboard, v);
                break;
            case 1:
                ConfirmationDashboard.showSearchAlertOnClick(dashboard, v);
                break;
            case 2:
                ConfirmationDashboard.openDrawerWithPage(dashboard, v);
                break;
            default:
                ConfirmationDashboard.openDrawerFromButton(dashboard, v);
                break;
        }
    }
}

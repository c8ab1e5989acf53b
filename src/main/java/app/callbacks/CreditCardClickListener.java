/*
 * Routes a click to one of three static CreditCardDashboardEmployee handlers, chosen by the mode
 * fixed at construction, passing the dashboard and the clicked view.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;

import android.view.View;

public final class CreditCardClickListener implements View.OnClickListener {

    public final int mode;

    public final CreditCardDashboardEmployee dashboard;

    public CreditCardClickListener(CreditCardDashboardEmployee dashboard, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 have their own handlers; every other value, negative ones included, goes
        // to onEmployeeDetailsClick.
        switch (this.mode) {
            case 0:
                CreditCardDashboardEmployee.onSearchClick(dashboard, view);
                return;
            case 1:
                CreditCardDashboardEmployee.onApproverInfoClick(dashboard, view);
                return;
            default:
                CreditCardDashboardEmployee.onEmployeeDetailsClick(dashboard, view);
                return;
        }
    }
}

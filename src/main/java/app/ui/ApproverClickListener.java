package app.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;

import android.view.View;

/**
 * Dispatches by kind: 0 is the primary button (the approver list) and every other value the
 * secondary one (the month search). One class thus serves both buttons of
 * CreditCardDashboardEmployee, which the menu opens for the credit card approval as well.
 */
public final class ApproverClickListener implements View.OnClickListener {
    public final int kind;
    public final CreditCardDashboardEmployee approver;

    public ApproverClickListener(CreditCardDashboardEmployee approver, int kind) {
        this.kind = kind;
        this.approver = approver;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CreditCardDashboardEmployee approver = this.approver;
        switch (kind) {
            case 0:
                CreditCardDashboardEmployee.onApproverInfoClick(approver, view);
                return;
            default:
                CreditCardDashboardEmployee.onSearchClick(approver, view);
                return;
        }
    }
}

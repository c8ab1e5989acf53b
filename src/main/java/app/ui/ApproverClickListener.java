package app.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver.CreditCardDashboardApprover;

import android.view.View;

/**
 * Dispatches by kind: 0 calls onPrimaryClick and every other value calls onSecondaryClick. One
 * class thus serves both click handlers of CreditCardDashboardApprover.
 */
public final class ApproverClickListener implements View.OnClickListener {
    public final int kind;
    public final CreditCardDashboardApprover approver;

    public ApproverClickListener(CreditCardDashboardApprover approver, int kind) {
        this.kind = kind;
        this.approver = approver;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        CreditCardDashboardApprover approver = this.approver;
        switch (kind) {
            case 0:
                CreditCardDashboardApprover.onPrimaryClick(approver, view);
                return;
            default:
                CreditCardDashboardApprover.onSecondaryClick(approver, view);
                return;
        }
    }
}

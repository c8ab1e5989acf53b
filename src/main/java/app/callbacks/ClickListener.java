/*
 * Forwards view clicks to one of two static handlers on the pending-all credit-card activity, so
 * one class can serve two buttons: type 0 goes to the primary handler and any other value to the
 * secondary one.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;

import android.view.View;

public final class ClickListener implements View.OnClickListener
{
    public final int type;
    public final CreditCard_PendingAllEmployee activity;

    public ClickListener(final CreditCard_PendingAllEmployee activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final int type = this.type;
        final CreditCard_PendingAllEmployee activity = this.activity;
        // Only 0 is tested, so every other type, negative ones included, falls to the secondary
        // handler.
        switch (type) {
            case 0: {
                CreditCard_PendingAllEmployee.onPrimaryClick(activity, view);
                return;
            }
            default: {
                CreditCard_PendingAllEmployee.onSecondaryClick(activity, view);
                return;
            }
        }
    }
}

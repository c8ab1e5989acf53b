/*
 * Dialog button listener that forwards a click to one of two static handlers on
 * CreditCardDashboardEmployee, together with the captured text field and screen. Kind 0 goes to
 * onPrimaryDialogClick and any other value to onSecondaryDialogClick. Because the input is
 * captured at construction, the handler can read the field's content when the button is pressed.
 */
package app.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;

public final class ApproverDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TextInputEditText input;
    public final CreditCardDashboardEmployee approver;

    public ApproverDialogListener(int kind, CreditCardDashboardEmployee approver, TextInputEditText input) {
        this.kind = kind;
        this.input = input;
        this.approver = approver;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        CreditCardDashboardEmployee approver = this.approver;
        TextInputEditText input = this.input;
        switch (kind) {
            case 0:
                CreditCardDashboardEmployee.onPrimaryDialogClick(input, approver, dialogInterface, which);
                return;
            default:
                CreditCardDashboardEmployee.onSecondaryDialogClick(input, approver, dialogInterface, which);
                return;
        }
    }
}

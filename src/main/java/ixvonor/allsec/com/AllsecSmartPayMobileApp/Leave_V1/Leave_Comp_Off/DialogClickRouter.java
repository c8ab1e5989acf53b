/*
 * Turns one DialogInterface click into a call on a dialog handler picked by kind, so a single
 * class can serve as the button listener for dialogs on many screens. Each case hands the dialog
 * and the clicked button to a static method of the screen that owns the dialog, except kinds 13,
 * 17, 18 and 20, which just dismiss it. kind is fixed at construction, and any value outside 0 to
 * 28 reaches NPS_Fragment_V1.onNoClicked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver.CreditCard_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingForMappingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.OverTimeFutureDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTime_FutureDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.OverTimePastDatePendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OverTime_PastDate_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement.CommonStatement_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS.NPS_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1.NPS_Fragment_V1;

import android.content.DialogInterface;

public final class DialogClickRouter implements DialogInterface.OnClickListener {
    /**
     * Index into the switch of onClick; whoever builds the listener and this switch must agree on
     * the numbering, since nothing checks it.
     */
    public final int kind;

    public DialogClickRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and which are passed on unchanged, so each handler sees the same button
        // constant Android delivered, such as DialogInterface.BUTTON_POSITIVE.
        switch (kind) {
            case 0:
                // Kind 0 belongs to the comp-off request activity; the rest serve credit card,
                // BelraRen, overtime, statement and NPS screens.
                Leave_Comp_Off_RequestActivity.cancelSubmitDialog(dialog, which);
                return;
            case 1:
                CreditCard_PendingApprover.dismissSaveDialog(dialog, which);
                return;
            case 2:
                CreditCard_PendingApprover.dismissAlertDialog(dialog, which);
                return;
            case 3:
                CreditCard_PendingAllEmployee.dismissConfirmDialog(dialog, which);
                return;
            case 4:
                CreditCard_PendingAllEmployee.dismissCancelDialog(dialog, which);
                return;
            case 5:
                CreditCard_PendingForMappingEmployee.dismissDeleteDialog(dialog, which);
                return;
            case 6:
                CreditCard_PendingForMappingEmployee.dismissSubmitDialog(dialog, which);
                return;
            case 7:
                CreditCard_PendingForMappingEmployee.dismissStatusDialog(dialog, which);
                return;
            case 8:
                BelraRenAppFragment.dismissErrorAlert(dialog, which);
                return;
            case 9:
                BelraRenAppFragment.dismissQuietly(dialog, which);
                return;
            case 10:
                BelraRenFragment.dismissDialog(dialog, which);
                return;
            case 11:
                BelraRenFragment.dismissErrorDialog(dialog, which);
                return;
            case 12:
                OverTimeFutureDatePendingApprover.dismissApproverDialog(dialog, which);
                return;
            case 13:
                // Kinds 13, 17, 18 and 20 need no screen logic and close the dialog directly,
                // whichever button was pressed.
                dialog.dismiss();
                return;
            case 14:
                OverTime_FutureDate_Fragment.dismissSelectDialog(dialog, which);
                return;
            case 15:
                OverTime_FutureDate_Fragment.dismissCancelDialog(dialog, which);
                return;
            case 16:
                OverTime_FutureDate_Fragment.dismissDeleteDialog(dialog, which);
                return;
            case 17:
                dialog.dismiss();
                return;
            case 18:
                dialog.dismiss();
                return;
            case 19:
                OverTimePastDatePendingApprover.dismissDialog(dialog, which);
                return;
            case 20:
                dialog.dismiss();
                return;
            case 21:
                OverTime_PastDate_Fragment.dismissDeleteDialog(dialog, which);
                return;
            case 22:
                OverTime_PastDate_Fragment.dismissCancelDialog(dialog, which);
                return;
            case 23:
                OverTime_PastDate_Fragment.dismissAlertDialog(dialog, which);
                return;
            case 24:
                CommonStatement_Fragment.dismissAlert(dialog, which);
                return;
            case 25:
                CommonStatement_Fragment.onSaveDialogDismiss(dialog, which);
                return;
            case 26:
                NPS_Fragment.onSubmitCancelled(dialog, which);
                return;
            case 27:
                NPS_Fragment.onAlertOkClick(dialog, which);
                return;
            case 28:
                NPS_Fragment_V1.onAlertOkClicked(dialog, which);
                return;
            // The default covers kind 29 and also every unlisted value, negative ones included, so
            // a wrong kind still calls NPS_Fragment_V1 instead of failing.
            default:
                NPS_Fragment_V1.onNoClicked(dialog, which);
                return;
        }
    }
}

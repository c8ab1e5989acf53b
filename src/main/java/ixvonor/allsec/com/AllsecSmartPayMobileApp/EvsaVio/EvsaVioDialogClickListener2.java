/*
 * Routes a click on a view in a platform android.app.AlertDialog to one of two static handlers,
 * chosen by the index fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.app.AlertDialog;
import android.view.View;

public final class EvsaVioDialogClickListener2 implements View.OnClickListener {
    public final int caseIndex;
    public final AlertDialog dialog;

    public EvsaVioDialogClickListener2(AlertDialog alertDialog, int i) {
        this.caseIndex = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches the submission screen; every other value, negatives included, calls
        // onDismissPreviewClick with the same dialog.
        switch (this.caseIndex) {
            case 0:
                EvsaVioSubmissionActivity.onAlertDialogViewClick(this.dialog, view);
                return;
            default:
                EvsaVio_RentReceipt_FormActivity.onDismissPreviewClick(this.dialog, view);
                return;
        }
    }
}

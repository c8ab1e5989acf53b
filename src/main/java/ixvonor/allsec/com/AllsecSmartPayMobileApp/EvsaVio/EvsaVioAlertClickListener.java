/*
 * Routes a click on a view inside an appcompat AlertDialog to one of three static dialog handlers,
 * chosen by the index fixed when the listener is built. Each handler receives the same dialog
 * together with the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;

/**
 * Cases 0 and 1 go to EvsaVioSubmissionActivity dialog handlers, and any other value goes to
 * EvsaVio_ViewEdit_Activity.
 */
public final class EvsaVioAlertClickListener implements View.OnClickListener {
    /**
     * Only 0 and 1 are matched explicitly; every other value, negatives included, reaches the view
     * and edit screen's handler.
     */
    public final int caseIndex;
    public final androidx.appcompat.app.AlertDialog dialog;

    public EvsaVioAlertClickListener(androidx.appcompat.app.AlertDialog dialog, int i) {
        this.caseIndex = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                EvsaVioSubmissionActivity.onFirstDialogViewClick(this.dialog, view);
                return;
            case 1:
                EvsaVioSubmissionActivity.onSecondDialogViewClick(this.dialog, view);
                return;
            default:
                EvsaVio_ViewEdit_Activity.onDialogViewClick(this.dialog, view);
                return;
        }
    }
}

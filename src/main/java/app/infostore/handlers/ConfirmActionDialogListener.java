/*
 * Closes the dialog when its button is clicked, then passes the type, url, label and request code
 * stored at construction to the activity's submitStageValues. Which button was pressed is not
 * checked.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;

import android.content.DialogInterface;

public final class ConfirmActionDialogListener implements DialogInterface.OnClickListener {
    public final int requestCode;
    public final InfoStoreGridItemDeclarationActivity activity;
    public final String type;
    public final String url;
    public final String label;

    public ConfirmActionDialogListener(int requestCode, InfoStoreGridItemDeclarationActivity activity, String type, String url, String label) {
        this.activity = activity;
        this.type = type;
        this.requestCode = requestCode;
        this.url = url;
        this.label = label;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before submitStageValues runs, so it is already gone whatever
        // that call does.
        dialog.dismiss();
        activity.submitStageValues(type, url, label, requestCode);
    }
}

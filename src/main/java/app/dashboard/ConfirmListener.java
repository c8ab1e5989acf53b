/*
 * Dialog button handler for the form-edit screen that closes the dialog and then submits the
 * stored value. Mode 0 submits it as form data, and every other mode submits it as a stage action.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;

import android.content.DialogInterface;

public final class ConfirmListener implements android.content.DialogInterface.OnClickListener {

    public final int mode;
    public final InfoStoreEditActivity activity;
    public final String value;

    static final int MODE_CONFIRM = 0;

    public ConfirmListener(InfoStoreEditActivity activity1, String value1, int mode) {
        this.activity = activity1;
        this.value = value1;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case MODE_CONFIRM:
                // The dismissal comes before the submit call, so the dialog is already closed even
                // if the submit throws.
                dialog.dismiss();
                int count = InfoStoreEditActivity.DEFAULT_CODE;
                activity.submitFormData(value);
                break;
            default:
                dialog.dismiss();
                count = InfoStoreEditActivity.DEFAULT_CODE;
                activity.submitStageAction(value);
                break;
        }
    }
}

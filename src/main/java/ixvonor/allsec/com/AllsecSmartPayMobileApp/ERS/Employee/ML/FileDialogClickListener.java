/*
 * Binds an ERS_ML_FormActivity and a File. On a click it passes both, with the dialog and button,
 * to one of three static handlers chosen by mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.content.DialogInterface;

import java.io.File;

public final class FileDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ERS_ML_FormActivity activity;
    /**
     * The same File is handed over on every click, so a listener always acts on the file given at
     * construction.
     */
    public final File file;

    public FileDialogClickListener(ERS_ML_FormActivity activity, File file, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.file = file;
    }


    @Override
    public final void onClick(DialogInterface dial, int which) {
        switch (mode) {
            // Reached for any mode except 0 and 1, such as 2.
            default:
                ERS_ML_FormActivity.onFileDialogDefaultClick(activity, file, dial, which);
                break;
            case 1:
                ERS_ML_FormActivity.onFileDialogOtherClick(activity, file, dial, which);
                break;
            case 0:
                ERS_ML_FormActivity.onSavePostFileConfirm(activity, file, dial, which);
                break;
        }
    }
}

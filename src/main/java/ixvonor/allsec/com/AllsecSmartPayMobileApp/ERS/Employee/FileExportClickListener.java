/*
 * Closes a dialog and then opens the given file on a new background thread through
 * OpenFileRunnable in mode 1. Mode 0 wraps these steps in a try block that prints any exception;
 * every other mode runs the same steps without one, so the result is the same either way.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.DialogInterface;

import java.io.File;

public final class FileExportClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ERSEmployeeEditSavedActivity activity;
    public final File file;

    public FileExportClickListener(ERSEmployeeEditSavedActivity activity, File file, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        File file = this.file;
        ERSEmployeeEditSavedActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    dialogInterface.dismiss();
                    // The runnable gets the activity and the file; starting a plain Thread keeps
                    // the file work off the dialog's click callback.
                    Thread thread = new Thread(new OpenFileRunnable(activity, file, 1));
                    thread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                dialogInterface.dismiss();
                Thread thread = new Thread(new OpenFileRunnable(activity, file, 1));
                thread.start();
        }
    }
}

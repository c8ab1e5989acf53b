/*
 * Dismisses the clicked dialog, then starts a new thread running OpenFileRunnable with the stored
 * activity and file. Mode 0 wraps both steps in a try that prints any exception, while other modes
 * let exceptions reach the caller. In both cases OpenFileRunnable is created with mode 0.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.DialogInterface;

import java.io.File;

public final class FileDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ERSDynamicFormActivity activity;
    public final File file;

    public FileDialogClickListener(ERSDynamicFormActivity activity, File file, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                try {
                    dialog.dismiss();
                    // The runnable runs on a fresh thread, so its work stays off the UI thread
                    // that delivered the click.
                    new Thread(new OpenFileRunnable(activity, file, 0)).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                dialog.dismiss();
                new Thread(new OpenFileRunnable(activity, file, 0)).start();
                break;
            }
        }
    }
}

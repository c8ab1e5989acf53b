/*
 * Handles the Open button of the file-saved dialog: it dismisses the dialog, then starts
 * OpenFileTask with code 15, the fragment and the saved file on a new thread. Both index branches
 * do the same, and an exception from dismissing or starting the thread is printed instead of
 * propagated.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.OpenFileTask;

import android.content.DialogInterface;

import java.io.File;

public final class OpenFileDialogListener implements DialogInterface.OnClickListener {
    public final Form16Fragment fragment;
    public final File file;
    public final int index;

    public OpenFileDialogListener(Form16Fragment fragment, File file, int index) {
        this.index = index;
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                try {
                    dialogInterface.dismiss();
                    // The task runs on its own thread, apart from the UI thread that delivers this
                    // click.
                    new Thread(new OpenFileTask(15, this.fragment, this.file)).start();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            default:
                try {
                    dialogInterface.dismiss();
                    new Thread(new OpenFileTask(15, this.fragment, this.file)).start();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                break;
        }
    }

}

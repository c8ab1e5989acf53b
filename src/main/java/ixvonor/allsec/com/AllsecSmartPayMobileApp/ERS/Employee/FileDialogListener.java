/*
 * Dialog button handler for the TRF dashboard that closes the dialog and opens the given file on a
 * new background thread through OpenFileRunnable with code 3. Both action branches do the same
 * work, so the action value does not change what happens. Any exception is printed and the click
 * otherwise ends quietly.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.io.File;

public final class FileDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final File file;
    public final ERS_TRF_DashboardActivity activity;

    public FileDialogListener(ERS_TRF_DashboardActivity activity, File file, int action) {
        this.action = action;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int action = this.action;
        File file = this.file;
        ERS_TRF_DashboardActivity activity = this.activity;
        switch (action) {
            case 0:
                try {
                    dialogInterface.dismiss();
                    SharedPreferences sharedPreferences = ERS_TRF_DashboardActivity.prefs;
                    // The file work runs off the UI thread, so onClick returns at once and the
                    // dialog is already dismissed when the runnable starts.
                    new Thread(new OpenFileRunnable(activity, file, 3)).start();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                try {
                    dialogInterface.dismiss();
                    SharedPreferences sharedPreferences = ERS_TRF_DashboardActivity.prefs;
                    new Thread(new OpenFileRunnable(activity, file, 3)).start();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}

/*
 * Handles the confirm button of the file dialog on the claim detail screen by closing the dialog
 * and then starting OpenFileRunnable with mode 2 on a new thread. The type value is stored but
 * onClick does not read it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.DialogInterface;

import java.io.File;

public final class FileDeleteConfirmListener implements DialogInterface.OnClickListener {
  public final int type;
  public final ERSEmployee_Pending_Approved_Rejected_DetailsActivity activity;
  public final File file;

  public FileDeleteConfirmListener(ERSEmployee_Pending_Approved_Rejected_DetailsActivity activity, File file, int type) {
    this.type = type;
    this.activity = activity;
    this.file = file;
  }

  @Override  // android.content.DialogInterface$OnClickListener
  public final void onClick(DialogInterface dialog, int which) {
    // Every variant dismisses the dialog and handles the file on a background thread
    try {
        // The dialog is closed before the thread starts, so it is gone even if starting the thread
        // fails.
        dialog.dismiss();
        ERSEmployee_Pending_Approved_Rejected_DetailsActivity detailsActivity = this.activity;
        File targetFile = this.file;
        int defaultValue = ERSEmployee_Pending_Approved_Rejected_DetailsActivity.DEFAULT_VALUE;
        detailsActivity.getClass();
        // Running OpenFileRunnable on its own thread keeps its file handling off the UI thread.
        // Any exception from dismiss or thread start is printed, not rethrown.
        new Thread(new OpenFileRunnable(detailsActivity, targetFile, 2)).start();
    }
    catch(Exception e) {
        e.printStackTrace();
    }
  }
}

/*
 * Starts viewing an approver attachment once the user answers the dialog. It dismisses the dialog
 * and then runs a FileViewTask in mode 9 for the activity and file on a new thread, off the UI
 * thread. Both the mode 0 branch and the default branch take this same path. Any exception while
 * starting is printed rather than thrown.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.io.File;

import app.attachment.FileViewTask;

public final class FileDownloadClickListener implements DialogInterface.OnClickListener {
   public final int mode;
   public final ERSApprover_PendingDetailsActivity activity;
   public final File file;


   public FileDownloadClickListener(ERSApprover_PendingDetailsActivity activity, File file, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.file = file;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.mode) {
      case 0:
         try {
            dialog.dismiss();
            SharedPreferences preferences = ERSApprover_PendingDetailsActivity.preferences;
            new Thread(new FileViewTask(9, this.activity, this.file)).start();
         } catch (Exception e) {
            e.printStackTrace();
         }
         break;
      default:
         try {
            dialog.dismiss();
            SharedPreferences preferences = ERSApprover_PendingDetailsActivity.preferences;
            new Thread(new FileViewTask(9, this.activity, this.file)).start();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }
}

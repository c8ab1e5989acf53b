/*
 * Handles a dialog button on the upload screen: id 0 passes the press to the activity's
 * submitUpload, and any other id closes the dialog and rebuilds the upload form.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFileDialogListener implements DialogInterface.OnClickListener {
   // Selects which dialog handler this listener dispatches to.
   public final int id;
   public final EvsaVio_UploadFile_Activity activity;

   public UploadFileDialogListener(EvsaVio_UploadFile_Activity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int id = this.id;
      EvsaVio_UploadFile_Activity activity = this.activity;
      switch (id) {
         case 0:
            EvsaVio_UploadFile_Activity.submitUpload(activity, dialog, which);
            return;
         default:
            // The check throws if activity is null. The dialog is dismissed before
            // create_uploadFormLayout runs, so the form is rebuilt with the dialog already closed.
            Intrinsics.checkNotNullParameter(activity, "activity");
            dialog.dismiss();
            activity.create_uploadFormLayout();
            return;
      }
   }
}

/*
 * Routes a dialog button press to a handler picked by the id given at construction. Ids 0 and 3 to
 * 12 call static handlers on the rent receipt form, upload or view-edit activities, passing on the
 * same dialog and button. Ids 1, 2 and 13, and any value outside 0 to 13, only dismiss the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   // Selects which dialog handler this listener dispatches to.
   public final int id;

   /**
    * The id is not range checked; any value outside 0 to 13 falls to the default branch and just
    * dismisses.
    */
   public DialogClickListener(int id) {
      this.id = id;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (id) {
         case 0:
            EvsaVio_RentReceipt_FormActivity.onDismissSaveDialog(dialog, which);
            return;
         case 1:
            // RentReceiptResponseHandler uses id 1 for its HTML message dialog and id 2 for its
            // download failure dialog, so pressing Ok on either only closes it.
            dialog.dismiss();
            return;
         case 2:
            dialog.dismiss();
            return;
         case 3:
            EvsaVio_UploadFile_Activity.onAlertOkClick(dialog, which);
            return;
         case 4:
            EvsaVio_UploadFile_Activity.onErrorOkClick(dialog, which);
            return;
         case 5:
            EvsaVio_UploadFile_Activity.onSuccessOkClick(dialog, which);
            return;
         case 6:
            EvsaVio_UploadFile_Activity.onWarningOkClick(dialog, which);
            return;
         case 7:
            EvsaVio_ViewEdit_Activity.onAlertOkClick(dialog, which);
            return;
         case 8:
            EvsaVio_ViewEdit_Activity.onErrorOkClick(dialog, which);
            return;
         case 9:
            EvsaVio_ViewEdit_Activity.onSuccessOkClick(dialog, which);
            return;
         case 10:
            EvsaVio_ViewEdit_Activity.onWarningOkClick(dialog, which);
            return;
         case 11:
            EvsaVio_ViewEdit_Activity.onInfoOkClick(dialog, which);
            return;
         case 12:
            EvsaVio_ViewEdit_Activity.onNoticeOkClick(dialog, which);
            return;
         case 13:
            dialog.dismiss();
            return;
         default:
            dialog.dismiss();
            return;
      }
   }
}

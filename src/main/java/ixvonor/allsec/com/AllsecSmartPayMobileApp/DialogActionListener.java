/*
 * Routes a dialog button click to one static handler in another screen, chosen by the id fixed at
 * construction, so one listener class can serve many dialogs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;

public final class DialogActionListener implements DialogInterface.OnClickListener {
   public final int clickId;

   public DialogActionListener(int id) {
      this.clickId = id;
   }

   public void onClick(DialogInterface dialog, int which) {
      // Ids 0 to 5 each pass the same dialog and button arguments to one handler; any other id,
      // negative ones included, only dismisses the dialog.
      switch (this.clickId) {
         case 0:
            HelpandFeedbackKActivity.onFeedbackAlertClose(dialog, which);
            break;
         case 1:
            ChangePasswordKActivity.handleAlertClick(dialog, which);
            break;
         case 2:
            ChangePasswordKActivity.handleDialogClick(dialog, which);
            break;
         case 3:
            HelpandFeedbackKActivity.onConfirmSubmitNo(dialog, which);
            break;
         case 4:
            ProfileKContactActivity.dismissDialog(dialog, which);
            break;
         case 5:
            ProfileKPhoto.dismissDialog(dialog, which);
            break;
         default:
            dialog.dismiss();
      }
   }

}

/*
 * Routes a dialog button press to a static handler of ManualCorrection_Request, picked by the kind
 * set at construction, and passes on the dialog and the pressed button's which value.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.DialogInterface;

public final class ManualCorrectionDialogClickListener2 implements DialogInterface.OnClickListener {
   // Fields
   public final int kind;

   // Properties
    public final ManualCorrection_Request activity;

   // Methods
   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // Kind 1 is the only branch that does not pass the activity. Any kind other than 0, 1 or 2
      // confirms the save.
      switch(this.kind) {
      case 0:
         ManualCorrection_Request.submitConfirmed(this.activity, dialog, which);
         break;
      case 1:
         ManualCorrection_Request.onMessageDialogClick(dialog, which);
         break;
      case 2:
         ManualCorrection_Request.onReasonSelected(this.activity, dialog, which);
         break;
      default:
         ManualCorrection_Request.saveConfirmed(this.activity, dialog, which);
      }

   }

    public ManualCorrectionDialogClickListener2(ManualCorrection_Request activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}

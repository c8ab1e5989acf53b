/*
 * Button handler for the dialogs that ReimbursementSaveResponseHandler shows after a save,
 * reaching the activity through that handler. Each call dismisses the dialog. Code 0 then opens
 * page 7 of the screen that fits appDesignVersion, code 2 clears the form, and the other codes
 * only dismiss.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ReimbursementDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Codes as set by ReimbursementSaveResponseHandler: 0 and 1 for a save with and without a
     * Dashboard redirect, 2 and 3 for Ok and Cancel after a successful save-and-add, 4 and 5 for
     * Ok and Cancel otherwise.
     */
    public final int mode;

    public final ReimbursementSaveResponseHandler handler;

    public ReimbursementDialogClickListener(ReimbursementSaveResponseHandler reimbursementSaveResponseHandler, int i) {
        this.mode = i;
        this.handler = reimbursementSaveResponseHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReimbursementAllowanceDynamicActivity reimbursementAllowanceDynamicActivity = this.handler.activity;
        switch (this.mode) {
            case 0:
                dialogInterface.dismiss();
                // Unlike the button listener's mode 1, no cancel_selectedposition_approver extra
                // is sent; versions other than "V1" and "V" only dismiss.
                if (reimbursementAllowanceDynamicActivity.appDesignVersion.equals("V1")) {
                    Intent intent = new Intent(reimbursementAllowanceDynamicActivity.getApplicationContext(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 7);
                    reimbursementAllowanceDynamicActivity.startActivity(intent);
                    reimbursementAllowanceDynamicActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else if (reimbursementAllowanceDynamicActivity.appDesignVersion.equals("V")) {
                    Intent intent2 = new Intent(reimbursementAllowanceDynamicActivity.getApplicationContext(), SlidingDrawer.class);
                    intent2.putExtra("pageno", 7);
                    reimbursementAllowanceDynamicActivity.startActivity(intent2);
                    reimbursementAllowanceDynamicActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                // Clear the form so another claim can be entered
                dialogInterface.dismiss();
                // Every element of inputFields must be an EditText, or the cast throws
                // ClassCastException after the dialog has already been dismissed.
                for (int i2 = 0; i2 < reimbursementAllowanceDynamicActivity.inputFields.size(); i2++) {
                    ((EditText) reimbursementAllowanceDynamicActivity.inputFields.get(i2)).setText("");
                }
                reimbursementAllowanceDynamicActivity.fileNameView.setText("");
                reimbursementAllowanceDynamicActivity.previewImage.setImageDrawable(null);
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}

/*
 * Dialog button handler: mode 0 clears the file picked on the activity held by the listener, and
 * other modes only dismiss.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.DialogInterface;
import android.view.View;

public final class ReimbursementResetClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final IndividualActionClickListener mlistener;

    public ReimbursementResetClickListener(IndividualActionClickListener individualActionClickListener,  int mode) {
        this. mode = mode;
        mlistener = individualActionClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (mode){
            case 0:
                dialogInterface.dismiss();
                // Resets the size and name, blanks the name shown on screen and hides the preview,
                // so the screen returns to its no-file state.
                mlistener.activity.fileSize = 0L;
                mlistener.activity.selectedFileName = "";
                mlistener.activity.selectedFileNameView.setText("");
                mlistener.activity.previewLayout.setVisibility(View.GONE);
                break;
            default:
                dialogInterface.dismiss();
        }
    }
}

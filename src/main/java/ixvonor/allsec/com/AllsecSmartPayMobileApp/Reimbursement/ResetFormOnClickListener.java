/*
 * Dialog button handler that always dismisses the dialog. In mode 0 it also resets the file state
 * on the holder's activity: fileSizeKb goes to 0, fileBase64 to empty, the file name text is
 * blanked and the preview is hidden. Any other mode only dismisses.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.DialogInterface;
import android.view.View;

public final class ResetFormOnClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ReimbursementButtonClickListener holder;

    public ResetFormOnClickListener(ReimbursementButtonClickListener f, int mode) {
        this.mode = mode;
        this.holder = f;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                ReimbursementAllowanceDynamicActivity activity = holder.activity;
                activity.fileSizeKb = 0;
                activity.fileBase64 = "";
                activity.fileNameView.setText("");
                holder.activity.previewLayout.setVisibility(View.GONE);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}

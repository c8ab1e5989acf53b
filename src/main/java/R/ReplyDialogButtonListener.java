/*
 * Handles the OK button of the result dialog that ReplyResponseHandler shows for its type 1
 * response. Type 0 opens a drawer screen chosen by the activity's design version. Any other type
 * dismisses the dialog.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.DialogInterface;
import android.content.Intent;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ReplyDialogButtonListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ReplyResponseHandler responseHandler;

    public ReplyDialogButtonListener(ReplyResponseHandler replyResponseHandler, int i) {
        this.type = i;
        this.responseHandler = replyResponseHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent;
        // Type 0 is chosen when the response's last redirect target equals "Dashboard". A design
        // version other than "V1" or "V" returns without navigating.
        switch (this.type) {
            case 0:
                ReplyResponseHandler replyResponseHandler = this.responseHandler;
                if (replyResponseHandler.activity.designVersion.equals("V1")) {
                    intent = new Intent(replyResponseHandler.activity, (Class<?>) SlidingDrawer_New_K.class);
                } else if (!replyResponseHandler.activity.designVersion.equals("V")) {
                    return;
                } else {
                    intent = new Intent(replyResponseHandler.activity, (Class<?>) SlidingDrawer.class);
                }
                // Both drawer variants receive page number 6 as the "pageno" extra, so either
                // design opens the same page index.
                intent.putExtra("pageno", 6);
                replyResponseHandler.activity.startActivity(intent);
                replyResponseHandler.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            default:
                // This is the non-dashboard path, and it closes the dialog explicitly.
                // ReplyDialogOpenListener's matching path does not.
                dialogInterface.dismiss();
                return;
        }
    }
}

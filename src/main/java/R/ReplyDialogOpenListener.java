/*
 * Handles the OK button of the result dialog that ReplyResponseHandler shows for its type 0
 * response. Type 0 moves to a drawer screen picked from the activity's design version. Any other
 * type performs no action of its own.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.DialogInterface;
import android.content.Intent;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ReplyDialogOpenListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ReplyResponseHandler responseHandler;

    public ReplyDialogOpenListener(ReplyResponseHandler replyResponseHandler, int i) {
        this.type = i;
        this.responseHandler = replyResponseHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent;
        // Type 0 is passed in only when the last requestDetails entry had a redirectScreen of
        // "Dashboard".
        switch (this.type) {
            case 0:
                ReplyResponseHandler replyResponseHandler = this.responseHandler;
                // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer. Any other version
                // string returns before an intent is built, so nothing starts.
                if (replyResponseHandler.activity.designVersion.equals("V1")) {
                    intent = new Intent(replyResponseHandler.activity, (Class<?>) SlidingDrawer_New_K.class);
                } else if (!replyResponseHandler.activity.designVersion.equals("V")) {
                    return;
                } else {
                    intent = new Intent(replyResponseHandler.activity, (Class<?>) SlidingDrawer.class);
                }
                intent.putExtra("pageno", 6);
                replyResponseHandler.activity.startActivity(intent);
                replyResponseHandler.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            // This path makes no dismiss call, unlike the same path in ReplyDialogButtonListener.
            default:
                return;
        }
    }
}

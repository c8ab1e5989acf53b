/*
 * Button handler for the alert dialogs that TravelApproverResponseHandler shows after a submit.
 * The response handler's activity is both the dialog's context and, for action 0, the activity
 * that starts SlidingDrawer with pageno 12.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.DialogInterface;
import android.content.Intent;

public final class TravelApproverDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final TravelApproverResponseHandler responseHandler;

    public TravelApproverDialogClickListener(TravelApproverResponseHandler responseHandler, int action) { this.action = action; this.responseHandler = responseHandler; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            // 0: close and go to the approver page of the drawer, otherwise just close
            case 0: {
                dialog.dismiss();
                TravelApproverResponseHandler h = responseHandler;
                // The intent is built on the application context, but startActivity is called on
                // the handler's activity.
                Intent intent = new Intent(h.activity.getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 12);
                h.activity.startActivity(intent);
                return;
            }
            default:
                dialog.dismiss();
        }
    }
}

/*
 * Dialog button listener whose action picks the response. Action 0 opens the SlidingDrawer_New_K
 * screen from the dispatcher's target activity, and any other action just dismisses the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.content.DialogInterface;
import android.content.Intent;

import app.network.ResponseDispatcher;

public final class NavigateDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ResponseDispatcher owner;

    public NavigateDialogClickListener(ResponseDispatcher owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                {
                    ResponseDispatcher dispatcher;
                    // For action 0, owner.target must be an AcknowledgementSignatureActivity. It
                    // serves both as the Intent's context and as the activity that starts the new
                    // screen.
                    Intent intent = new Intent((AcknowledgementSignatureActivity) (dispatcher = this.owner).target,
                            SlidingDrawer_New_K.class);
                    ((AcknowledgementSignatureActivity) dispatcher.target).startActivity(intent);
                    return;
                }
            default:
                dialog.dismiss();
                return;
        }
    }
}

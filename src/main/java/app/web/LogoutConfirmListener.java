package app.web;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.DialogInterface;

/**
 * Button handler for the exit confirmation shown by {@link AgreementClickListener}.
 *
 * - action == 0: logs out with the owner's activity, then dismisses the dialog
 * - any other action: dismisses the dialog only
 */
public final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    public final int action;

    public final AgreementClickListener owner;

    /**
     * @param owner  parent listener that provides the activity
     * @param action 0 = log out, other = dismiss only
     */
    public LogoutConfirmListener(AgreementClickListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // Positive button: Perform logout operation
                SlidingDrawer slidingDrawer = new SlidingDrawer();
                slidingDrawer.logout(owner.activity);
                dialog.dismiss();
                return;
            default:
                // Negative button or other: Simply dismiss the dialog
                dialog.dismiss();
                return;
        }
    }
}

package app.web;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Aggrement.Agrement_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.DialogInterface;

/**
 * Button handler for a logout confirmation on the Agreement screen.
 *
 * - action == 0: logs out with the hosting activity, then dismisses the dialog
 * - any other action: dismisses the dialog only
 */
public final class AgreementLogoutListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Agrement_Activity activity;

    /**
     * @param activity host activity used for the logout
     * @param action   0 = log out, other = dismiss only
     */
    public AgreementLogoutListener(Agrement_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int i = this.action;
        Agrement_Activity workerActivity = this.activity;
        switch (i) {
            case 0:
                // Positive button: Perform logout operation
                SlidingDrawer slidingDrawer = new SlidingDrawer();
                slidingDrawer.logout(workerActivity);
                dialog.dismiss();
                return;
            default:
                // Negative button or other: Simply dismiss the dialog
                dialog.dismiss();
        }
    }
}

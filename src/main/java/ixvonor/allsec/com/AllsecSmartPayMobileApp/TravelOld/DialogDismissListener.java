/*
 * Click handler that dismisses the Dialog it was built with. Every mode value leads to the same
 * dismiss call.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

public final class DialogDismissListener implements android.view.View.OnClickListener {
    public final int mode;
    /**
     * Held from construction, so each click dismisses this same dialog instance.
     */
    public final android.app.Dialog dialog;

    public DialogDismissListener(android.app.Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    public final void onClick(android.view.View v) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}

/*
 * Click handler for a button in a SlidingDrawer_New dialog: mode 0 only dismisses the dialog, and
 * any other mode also destroys the drawer's speech recognizer.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final SlidingDrawer_New drawer;
    public final androidx.appcompat.app.AlertDialog dialog;

    public DialogDismissClickListener(SlidingDrawer_New slidingDrawer, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.drawer = slidingDrawer;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        androidx.appcompat.app.AlertDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            // The drawer's speechRecognizer must be non-null here, or destroy() throws
            // NullPointerException after the dialog is already gone.
            default:
                dialog.dismiss();
                this.drawer.speechRecognizer.destroy();
                return;
        }
    }
}

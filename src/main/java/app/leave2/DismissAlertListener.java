/*
 * Dialog button listener that dismisses its dialog. The action code selects a case, but every
 * case, including the default, only calls dismiss, so neither the code nor the clicked button
 * index changes anything.
 */
package app.leave2;

import android.content.DialogInterface;

public final class DismissAlertListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissAlertListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}

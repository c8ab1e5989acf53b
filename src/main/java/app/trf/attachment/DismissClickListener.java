/*
 * Closes the dialog whose button was pressed. All four switch branches call dismiss, so the mode
 * given to the constructor does not change the result.
 */
package app.trf.attachment;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int position;

    public DismissClickListener(int adapter) {

        this.position = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.position) {

            case 0: dialog.dismiss(); break;

            case 1: dialog.dismiss(); break;

            case 2: dialog.dismiss(); break;

            default: dialog.dismiss(); break;
        }

    }

}

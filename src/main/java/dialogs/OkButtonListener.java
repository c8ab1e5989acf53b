package dialogs;

import android.content.DialogInterface;

/**
 * The OK button of a message dialog: it only closes the dialog.
 */
public final class OkButtonListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.app.AlertDialog;
import android.content.Context;

/**
 * An error shown in a plain dialog with a title, the message and one button that closes it.
 */
public final class ErrorMsgDialog {
    private ErrorMsgDialog() {
    }

    public static void displayPopupWithMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}

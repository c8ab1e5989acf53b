package common;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A server message shown in a plain dialog whose one button closes it.
 */
public final class AlertUtils {
    private AlertUtils() {
    }

    public static void showAlertMessage(Context context, String message, String buttonText) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialog, which) -> dialog.dismiss())
                .show();
    }
}

package app.core.common.lib;

import android.app.AlertDialog;
import android.content.Context;

/** Shows the message of a failed request in a dialog the user closes with OK. */
public final class ErrorDisplay {

    private ErrorDisplay() {
    }

    public static void show(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }
}

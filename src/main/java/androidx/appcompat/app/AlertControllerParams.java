package androidx.appcompat.app;

import android.content.Context;

/**
 * What AlertDialogBuilder's callers set before the dialog is made: the message and whether the
 * dialog can be cancelled; the context gives them their texts.
 */
public class AlertControllerParams {
    public final Context context;
    public CharSequence message;
    public boolean cancelable = true;

    public AlertControllerParams(Context context) {
        this.context = context;
    }
}

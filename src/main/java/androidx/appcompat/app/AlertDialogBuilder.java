package androidx.appcompat.app;

import android.content.Context;

/**
 * AlertDialog.Builder whose callers set the cancelable flag and the message on params; they are
 * handed to the builder when it prepares or creates the dialog.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {

    public final AlertControllerParams params;

    public AlertDialogBuilder(Context context) {
        super(context);
        this.params = new AlertControllerParams(context);
    }

    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
        this.params = new AlertControllerParams(context);
    }

    /**
     * Hands the flag and the message set on params to the builder.
     */
    public void prepare() {
        setCancelable(params.cancelable);
        setMessage(params.message);
    }

    public void applyDefaults() {
        prepare();
    }

    @Override
    public AlertDialog create() {
        prepare();
        return super.create();
    }
}

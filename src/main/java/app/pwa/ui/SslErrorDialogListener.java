/*
 * Settles a pending web view SSL error from a dialog button: mode 0 lets the load continue, and
 * any other mode cancels it.
 */
package app.pwa.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final int mode;

    public SslErrorDialogListener(SslErrorHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked button index is ignored; only the mode fixed at construction decides the
        // outcome.
        switch (mode) {
            case 0:  // proceed
                handler.proceed();
                break;
            default:  // cancel
                handler.cancel();
                break;
        }
    }
}

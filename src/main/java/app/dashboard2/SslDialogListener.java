/*
 * Answers a dialog raised for a WebView SSL error. With action 0 the button calls handler.proceed
 * so the load continues; with any other action it calls handler.cancel.
 */
package app.dashboard2;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final SslErrorHandler handler;

    public SslDialogListener(SslErrorHandler handler, final int action) {
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        switch (action) {
            case 0:
                handler.proceed();
                break;
            default:
                handler.cancel();
                break;
        }
    }

}

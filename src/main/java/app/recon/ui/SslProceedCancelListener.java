/*
 * Dialog click listener for an SSL error prompt that cancels the held SslErrorHandler, so the
 * WebView abandons the load that raised the error.
 */
package app.recon.ui;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslProceedCancelListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SslErrorHandler handler;

    public SslProceedCancelListener(SslErrorHandler sslErrorHandler, int action) {
        this.action = action;
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SslErrorHandler sslErrorHandler = handler;
        sslErrorHandler.cancel();
    }
}

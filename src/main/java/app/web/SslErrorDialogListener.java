package app.web;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/**
 * Dialog button listener for an SSL error prompt: {@code action} 0 calls
 * {@link SslErrorHandler#proceed()}, any other value calls {@link SslErrorHandler#cancel()}.
 */
public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final int action;

    public final SslErrorHandler errorHandler;

    public SslErrorDialogListener(SslErrorHandler handler, int action) {
        this.action = action;
        this.errorHandler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int i = action;
        SslErrorHandler handler = this.errorHandler;
        switch (i) {
            case 0:
                handler.proceed();
                return;
            default:
                handler.cancel();
                return;
        }
    }
}

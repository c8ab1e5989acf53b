/*
 * Dialog button handler that settles a pending SSL error: offset 0 lets the load proceed despite
 * the certificate error, and any other offset cancels it.
 */
package webview;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final int offset;

    public final SslErrorHandler j_handler;

    public SslErrorDialogListener(SslErrorHandler j_handler, int offset) {
        this.offset = offset;

        this.j_handler = j_handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int result) {
        // The outcome depends only on offset, so each dialog button needs its own instance.
        switch (this.offset) {

            case 0:
                j_handler.proceed();
                break;

            default:
                j_handler.cancel();
                break;
        }
    }
}

/*
 * Dialog button handler holding a WebView SslErrorHandler. A click calls cancel on it, stopping
 * the load that hit the certificate error, in both branches whatever the mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorProceedListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SslErrorHandler handler;

    public SslErrorProceedListener(SslErrorHandler handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                handler.cancel();
                break;
            default:
                handler.cancel();
                break;
        }
    }
}

/*
 * Dialog button handler for an SSL error prompt that calls cancel on the WebView's
 * SslErrorHandler. The mode is stored, but both branches cancel, so its value changes nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorCancelListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SslErrorHandler handler;

    public SslErrorCancelListener(SslErrorHandler handler, int mode) {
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

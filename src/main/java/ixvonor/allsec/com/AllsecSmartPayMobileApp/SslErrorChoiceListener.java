/*
 * Answers an SSL error dialog's button by cancelling the pending WebView load. Both kinds cancel,
 * so the button pressed does not change the outcome.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SslErrorHandler handler;

    public SslErrorChoiceListener(final SslErrorHandler sslErrorHandler, int kind) {
        this.kind=kind;
        handler= sslErrorHandler;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (kind){
            case 0:this.handler.cancel();
            break;
            default:this.handler.cancel();
            break;
        }

    }
}

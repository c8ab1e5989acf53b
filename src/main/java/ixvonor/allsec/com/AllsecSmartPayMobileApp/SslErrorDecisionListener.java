/*
 * Dialog button listener for a WebView SSL error that cancels the held SslErrorHandler, stopping
 * the page load. Every kind and every button take the same path.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;
import kotlin.jvm.internal.Intrinsics;

public final class SslErrorDecisionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SslErrorHandler handler;

    public SslErrorDecisionListener(final SslErrorHandler handler, int kind) {
        this.kind=kind;
        this.handler = handler;
    }

    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (kind){
            case 0:
                final SslErrorHandler proceedHandler = this.handler;
                // A null handler throws NullPointerException when the button is pressed, not when
                // the listener is constructed.
                Intrinsics.checkNotNullParameter(proceedHandler, "handler");
                proceedHandler.cancel();
                break;
            default:
                final SslErrorHandler cancelHandler = this.handler;
                Intrinsics.checkNotNullParameter(cancelHandler, "handler");
                cancelHandler.cancel();
                break;
        }
    }
}

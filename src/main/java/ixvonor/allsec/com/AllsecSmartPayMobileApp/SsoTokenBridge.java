/*
 * Bridge that a WebView page calls through JavaScript to hand back a single sign-on token. The
 * token is passed to MainActivity as the ssotoken extra, and then this sign-in activity finishes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SsoTokenBridge {
    public final SSOKSignInActivity activity;

    public SsoTokenBridge(final SSOKSignInActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public final void getValue(@NotNull final String ssoToken) {
        // A null token from the page throws here, so no navigation happens; the check reports the
        // argument under the name html.
        Intrinsics.checkNotNullParameter(ssoToken, "html");

        final SSOKSignInActivity signInActivity = this.activity;
        final Intent intent = new Intent(signInActivity.getApplicationContext(), (Class)MainActivity.class);
        final Bundle extras = new Bundle();
        extras.putString("ssotoken", ssoToken);
        intent.putExtras(extras);
        signInActivity.startActivity(intent);
        signInActivity.finish();
    }

    @JavascriptInterface
    public final void processHTML(@Nullable final String s) {
    }
}

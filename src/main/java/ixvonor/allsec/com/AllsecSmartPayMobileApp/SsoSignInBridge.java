/*
 * Exposed to a WebView's script during single sign-on. When the page calls getValue with a token,
 * the token goes to MainActivity as the ssotoken extra and the sign-in screen closes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

public final class SsoSignInBridge {
    public final SSOSignInActivity activity;

    public SsoSignInBridge(final SSOSignInActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void getValue(final String ssoToken) {
        final SSOSignInActivity signInActivity = this.activity;
        final Intent intent = new Intent(signInActivity.getApplicationContext(), (Class)MainActivity.class);
        final Bundle extras = new Bundle();
        extras.putString("ssotoken", ssoToken);
        intent.putExtras(extras);
        signInActivity.startActivity(intent);
        // Finishing removes the sign-in screen, so going back from MainActivity does not return to
        // the login page.
        signInActivity.finish();
    }

    @JavascriptInterface
    public void processHTML(final String s) {
    }
}

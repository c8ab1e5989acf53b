/*
 * Opens single sign-on in a WebView with no stored web state. It clears the WebView cache, deletes
 * the WebView database files and removes every cookie, so no earlier session carries over. It then
 * loads the ssourl value from encrypted preferences. A SsoSignInBridge object is exposed to page
 * scripts under the name HTMLOUT, and a MultiWebViewClient created with mode 6 handles page
 * navigation.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import common.BaseActivity;
import app.boxes.AppUtils;
import app.web.MultiWebViewClient;

public class SSOSignInActivity extends BaseActivity {
    /**
     * Static, so each onCreate replaces the instance shared across this class.
     */
    public static SharedPreferences preferences;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_);

        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        webView = findViewById(R.id.webViewUrl);

        // Scripts must be enabled, or the page cannot call the HTMLOUT bridge added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true); //webview cache remove
        getApplicationContext().deleteDatabase("webview.db");
        getApplicationContext().deleteDatabase("webviewCache.db");
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are cleared before the load so the sign-in page starts without a previous
        // session.
        cookieManager.removeAllCookie(); //cookies clear
        String ssourl = preferences.getString("ssourl", "");
        webView.loadUrl(ssourl);
        final SsoSignInBridge jsInterface = new SsoSignInBridge(this);
        webView.addJavascriptInterface(jsInterface, "HTMLOUT");
        
        webView.setWebViewClient(new MultiWebViewClient(6, this));
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
}

/*
 * Opens a single sign-on page in a WebView after clearing the WebView cache, its database files
 * and all cookies, so the sign-in starts without earlier session data. The URL is read from
 * encrypted preferences under "ssourl". Page scripts can reach SsoTokenBridge through the
 * JavaScript object HTMLOUT. MultiWebViewClient, created with 5 and this activity, receives the
 * page's navigation callbacks.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import android.widget.RelativeLayout
import app.boxes.AppUtils
import app.web.MultiWebViewClient
import com.google.android.gms.internal.measurement.TwoValueCallback
import common.BaseActivity
import app.service.ViewFinder as ViewLookup

class SSOKSignInActivity : BaseActivity() {
    lateinit var binding: TwoValueCallback
    lateinit var webview: WebView
    lateinit var sharedPref: SharedPreferences
    /**
     * Stays empty until onCreate reads it from preferences.
     */
    var ssoUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_sso_sign_in, null, false)
        // The layout must contain the WebView; if it doesn't, onCreate throws with the view's
        // resource name.
        val webviewid = ViewLookup.findChildViewById(R.id.webviewid, view) as WebView?
        if (webviewid == null) {
            val resourceName = view.resources.getResourceName(R.id.webviewid)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as RelativeLayout
        binding = TwoValueCallback(layout, webviewid, 9)
        setContentView(layout)
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        sharedPref.edit()
        // binding.second holds the WebView that was passed to the TwoValueCallback constructor
        // above.
        webview = binding.second as WebView
        webview.getSettings().javaScriptEnabled = true
        webview.getSettings().domStorageEnabled = true
        // The cache, the stored databases and the cookies are all cleared before loadUrl, so the
        // sign-in page loads without data from an earlier session.
        webview.clearCache(true)
        applicationContext.deleteDatabase("webview.db")
        applicationContext.deleteDatabase("webviewCache.db")
        CookieSyncManager.createInstance(this)
        var cookieManager: CookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        // A missing key yields an empty URL; the !! only covers a null return from getString.
        ssoUrl = sharedPref.getString("ssourl", "")!!
        webview.loadUrl(ssoUrl)
        // The bridge is exposed to page scripts as window.HTMLOUT.
        webview.addJavascriptInterface(SsoTokenBridge(this), "HTMLOUT")
        webview.webViewClient = MultiWebViewClient(5, this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}

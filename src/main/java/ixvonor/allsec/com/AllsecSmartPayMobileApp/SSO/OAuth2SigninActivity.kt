/*
 * Handles the OAuth2 redirect that opens this screen: it pulls the authorisation code from the
 * link's query or fragment and trades it for a token through a Volley request. onCreate first
 * clears earlier WebView state and loads the OAuth2 settings from encrypted preferences into the
 * fields. It also gives the view model this activity as its context, which getAccessToken needs.
 * Each step of reading the link is sent through viewModel.submit, and results come back through
 * two view model LiveData observers. ssoTokenValue passes a token string on to MainActivity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO

import com.android.volley.Request
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.FaceApiCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView

import androidx.lifecycle.ViewModelProvider

import app.boxes.AppUtils
import app.boxes.RequestQueueFactory
import app.network2.ApiClient
import app.network2.ProgressResponseHandler2
import app.network2.SessionComponent
import app.network2.TokenRequest
import app.viewmodel2.ApiRequestViewModel
import app.viewmodel2.JsonResponseHandler

import binding.OAuth2SigninBinding

import com.google.android.material.internal.RetryPolicy as B_2
import common.BaseActivity

import java.net.URLDecoder

import org.json.JSONObject

class OAuth2SigninActivity : BaseActivity() {

    /**
     * Carries the token request values and the context; onCreate must set viewModel.context before
     * getAccessToken runs, because it reads that context with !!.
     */
    lateinit var viewModel: ApiRequestViewModel
    lateinit var binding: OAuth2SigninBinding
    var webview: WebView? = null

    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    /**
     * These settings start empty and are filled from preferences in onCreate, each read with an
     * empty-string default.
     */
    var authenticationurl = ""
    var code = ""
    var authorisationUrl = ""
    var clientId = ""
    var clientsecret = ""
    var redirectionURL = ""
    var responseType = ""
    var scope = ""
    var key_to_read = ""
    var oauth2_token_url = ""
    var nonce = ""
    /**
     * Captured as this when the object is built; onCreate casts it back to this activity for the
     * view model.
     */
    var context: Context = this
    var companyId = ""
    var MobileUserId = ""

    // Exchanges the authorisation code at the token endpoint while a progress dialog is shown.
    private fun getAccessToken(code: String) {
        this.viewModel.url = oauth2_token_url
        this.viewModel.clientId = clientId
        this.viewModel.clientsecret = clientsecret
        this.viewModel.code = code
        this.viewModel.redirectionURL = redirectionURL
        val requestContext = viewModel.context!!
        val apiClient = ApiClient(requestContext)
        val tokenUrl = viewModel.url
        val tokenClientId = viewModel.clientId
        val tokenClientSecret = viewModel.clientsecret
        val tokenCode = viewModel.code
        val tokenRedirectionUrl = viewModel.redirectionURL
        val callback = FaceApiCallback(2, viewModel)
        val dialog = ProgressDialog(requestContext)
        dialog.setMessage("Loading...")
        dialog.setCancelable(false)
        // The queue is built around the ApiClient's own request queue.
        val queue = RequestQueueFactory.newRequestQueue(requestContext, apiClient.requestQueue)
        // With no network the method just returns: no dialog is shown and no request is queued.
        if (apiClient.isNetworkAvailable()) {
            dialog.show()
            val listener = ProgressResponseHandler2(apiClient, callback, dialog)
            // The error listener gets the same client, dialog and five token values as the
            // request.
            val errorListener = SessionComponent()
            errorListener.apiClient = apiClient
            errorListener.dependencies = dialog
            errorListener.clientId = tokenClientId
            errorListener.clientSecret = tokenClientSecret
            errorListener.authCode = tokenCode
            errorListener.redirectUri = tokenRedirectionUrl
            errorListener.apiUrl = tokenUrl
            // The request is built from the values copied out of the view model above, so the
            // fields set at the start of this method are the ones sent.
            val request: Request<*> = TokenRequest(tokenUrl, listener, errorListener, tokenClientId, tokenClientSecret, tokenCode, tokenRedirectionUrl)
            request.retryPolicy = B_2(500000, 3, 0)
            queue.add(request)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OAuth2SigninBinding.inflate(layoutInflater)
        setContentView(binding.root)

        webview = binding.webView
        // Every setting below is read from the encrypted preference file "mypre"; the editor is
        // opened but not written in this file.
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        editor = (sharedPref as SharedPreferences?)!!.edit()
        // Clearing the cache, the WebView databases and all cookies drops any sign-in state left
        // by an earlier session.
        webview!!.settings.javaScriptEnabled = true
        webview!!.clearCache(true);

        applicationContext.deleteDatabase("webview.db")
        applicationContext.deleteDatabase("webviewCache.db")

        CookieSyncManager.createInstance(this)
        CookieManager.getInstance().removeAllCookie()

        authorisationUrl = UiHelper.getPreferenceString(sharedPref, "oauth2_authorisation_url","")
        clientId = UiHelper.getPreferenceString(sharedPref, "oauth2_clientid","")
        clientsecret = UiHelper.getPreferenceString(sharedPref, "oauth2_clientsecret","")
        redirectionURL = UiHelper.getPreferenceString(sharedPref, "oauth2_redirection_url","")
        responseType = UiHelper.getPreferenceString(sharedPref, "oauth2_responsetype","")
        scope = UiHelper.getPreferenceString(sharedPref, "oauth2_scope","")
        key_to_read = UiHelper.getPreferenceString(sharedPref, "jwtToken","")
        oauth2_token_url = UiHelper.getPreferenceString(sharedPref, "oauth2_token_url","")
        nonce = UiHelper.getPreferenceString(sharedPref, "nonce","")

        nonce = UiHelper.getPreferenceString(sharedPref, "nonce","")

        companyId = UiHelper.getPreferenceString(sharedPref, "companyId","")
        MobileUserId = UiHelper.getPreferenceString(sharedPref, "mobileUserId","")
        viewModel = ViewModelProvider(this).get(
            ApiRequestViewModel::class.java)
        viewModel.context = context as OAuth2SigninActivity
        // Registered before the submit calls below.
        viewModel.primaryLiveData.value.observe(this, FunctionObserver(24, JsonResponseHandler.INSTANCE))


        val intent = this.intent
        val action = intent.action
        // If the intent has no data, this gives the text "null", which still parses to a non-null
        // Uri, so the branch below runs and finds no code.
        val data = intent.data.toString()
        val uri = Uri.parse(data)


        if (action != null) {
            // Each submit call sends the company id, the mobile user id, a label for the step and
            // the related value.
            viewModel.submit(companyId,MobileUserId, "appLinkAction", action,JSONObject())
        }
        if (uri != null) {
            viewModel.submit(companyId,MobileUserId, "appLinkData url", uri.toString(),JSONObject())
            // A code in the query string wins; only if it is absent is the fragment searched.
            var code = uri.getQueryParameter("code")
            if (code == null) {
                val redictionwithslash = "$redirectionURL/#"

                // Example: with redirect R and link "R/#code=ab%2Fc&state=x", removing "R/#"
                // leaves "code=ab%2Fc&state=x", which splits into "code=ab%2Fc" and "state=x".
                val parts = uri.toString().replace(redictionwithslash, "").split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (pair in parts) {
                    val values = pair.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // A pair with no value, such as "code=", splits to one element, so values[1]
                    // throws; the exception is caught and that pair is skipped.
                    try {
                        val key = values[0]
                        val value = values[1]
                        if (key == "code") {
                            // In the example above this gives "ab/c"; the loop stops at the first
                            // code pair.
                            code = decode(value)
                            viewModel.submit(companyId,MobileUserId, "appLinkData code #", uri.toString(),JSONObject())
                            break
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // If no pair was named code, code stays null and no token request is made.
                code?.let { getAccessToken(it) }
            } else {
                viewModel.submit(companyId,MobileUserId, "appLinkData code", code,JSONObject())
                getAccessToken(code);
            }
        }

        // The second observer passes its results to a ResponseHandler that holds this activity.
        viewModel.secondaryLiveData.value.observe(this , FunctionObserver(24, ResponseHandler(23, this)))

    }

    /**
     * Puts the given string under the "ssotoken" extra and starts MainActivity; this activity is
     * not finished here.
     */
    fun ssoTokenValue(html: String?) {
        val intent = Intent(applicationContext, MainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("ssotoken", html)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Turns %XX escapes into characters and '+' into a space; a malformed escape throws
     * IllegalArgumentException, which the caller's try block catches.
     */
    fun decode(url: String): String {
        return URLDecoder.decode(url, "UTF-8")
    }
}

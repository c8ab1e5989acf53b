/*
 * Drives the PWA screen's web view: it keeps every navigation in the app's own web view and shows
 * or hides the progress bar around page loads. When the logout or entity URL finishes loading, the
 * session ends. When the root URL finishes, the page's LoginPWA function receives the
 * RSA-encrypted FireBaseToken. Any other page first opens a one-time start URL, then gets a script
 * that passes a hidden file field to window.HTMLOUT.getValue.
 */
package app.pwa.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class PWAWebViewClient extends WebViewClient {

    public final PWAActivity activity;
    /**
     * Single-element array holding a start URL still to be opened, or an empty string once it has
     * been used. Because this is an array, the creator sees the cleared value too.
     */
    public final String[] startUrls;

    public PWAWebViewClient(PWAActivity activity, String[] startUrls) {
        this.activity = activity;
        this.startUrls = startUrls;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.mProgress.setVisibility(View.VISIBLE);
        // Rebuilds the options menu so it matches the page that is loading.
        activity.invalidateOptionsMenu();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        activity.engine_wv.loadUrl(url);
        // Returning true stops the web view from handling the URL itself, and the explicit loadUrl
        // above loads it instead, so links stay in the in-app web view.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.mProgress.setVisibility(View.GONE);
        activity.refresh.setRefreshing(false);

        // The URL matches ignore case, and a match on either URL logs out and skips everything
        // below.
        if (url.equalsIgnoreCase(activity.logurl) || url.equalsIgnoreCase(activity.entityurl)) {
            activity.logout();
        } else {
            if (url.equalsIgnoreCase(activity.rootUrl)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.accumulate("FireBaseToken", activity.firebasetoken);
                    String encryptedJData = PWAActivity.rsaEncrypt(activity,jsonObject.toString());
                    String empID = activity.empcode;
                    // If rsaEncrypt returns null, the login script is not run.
                    if (encryptedJData != null) {
                        activity.engine_wv.loadUrl("javascript:LoginPWA('" + encryptedJData +"','" + empID + "')");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // startUrls[0] must be non-null. After one load it is set to empty and the url
                // extra is removed, so later page finishes and a re-read intent do not open it
                // again.
                if (!startUrls[0].equals("")) {
                    activity.engine_wv.loadUrl(startUrls[0]);
                    activity.getIntent().removeExtra("url");
                    startUrls[0] = "";
                }
                activity.fileContent = "";
                activity.fileName = "";
                // The file fields are cleared before the script runs, so a page without the hidden
                // element leaves no stale file from an earlier page.
                activity.engine_wv.loadUrl("javascript:var element = document.getElementById('ctl00_ContentPlaceHolder1_hdnFileData'); if(element!= null) javascript:window.HTMLOUT.getValue(document.getElementById('ctl00_ContentPlaceHolder1_hdnFileData').value);");
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        activity.mProgress.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.ssl_error);
        builder.setPositiveButton("continue", new SslErrorDialogListener(handler, 1));
        builder.setNegativeButton("cancel", new SslErrorDialogListener(handler, 1));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
    }
}

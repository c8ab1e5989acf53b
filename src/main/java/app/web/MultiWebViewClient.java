/*
 * Lets several screens share one WebViewClient: each callback branches on kind and casts target to
 * that kind's host type, so a mismatched pair throws ClassCastException only when that callback
 * runs. For kinds 1 and 2, page start shows the host's progress bar, and page finish or a load
 * error hides it, with finish also ending swipe-to-refresh. The dashboard and SSO kinds run a
 * script after each load that passes the value of an SSOToken element to window.HTMLOUT.getValue.
 * SSL errors raise a continue/cancel dialog on the host, and followed links are loaded back into a
 * WebView.
 */
package app.web;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Aggrement.Agrement_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SSOKSignInActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SSOSignInActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SignupProcedureActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TermsandConditionsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SslErrorDecisionListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SslErrorChoiceListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SslErrorProceedListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SslErrorCancelListener;

import kotlin.jvm.internal.Intrinsics;
import app.dashboard2.DashboardFragment;
import app.dashboard2.SslDialogListener;
import app.recon.ui.ReconWebFragment;
import app.recon.ui.SslProceedCancelListener;
import webview.FileChooserChromeClient;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

/**
 * WebViewClient shared by several screens. {@link #kind} tells which host {@link #target} is:
 * 0 agreement activity, 1 reconciliation fragment, 2 dynamic web view activity,
 * 3 file chooser client of the dynamic web view, 4 dashboard fragment, 5 and 6 SSO sign-in,
 * 7 sign-up procedure, 8 terms and conditions.
 */
public final class MultiWebViewClient extends WebViewClient {
    /**
     * Class constant fixed at 0 in the static initializer; the callbacks below branch only on the
     * instance field kind.
     */
    public static final int DEFAULT_KIND;
    /**
     * Host selector fixed at construction; any value outside 0 to 8 reaches the default branch of
     * every callback.
     */
    public final int kind;
    /**
     * Host object whose runtime type must match kind, e.g. kind 3 needs a FileChooserChromeClient
     * whose hostActivity is a Dynamic_Web_View_Activity; a null target passes the casts but fails
     * on the first field access.
     */
    public final Object target;

    static {
        DEFAULT_KIND = 0;
    }

    /**
     * Stores both values as given with no check, so a wrong pairing surfaces only in the first
     * callback that casts target.
     */
    public MultiWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind defers to the base WebViewClient behavior for a form resubmission request.
     */
    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        switch (kind) {
            case 1:
                super.onFormResubmission(view, dontResend, resend);
                return;
            case 2:
                super.onFormResubmission(view, dontResend, resend);
                return;
            default:
                super.onFormResubmission(view, dontResend, resend);
                return;
        }
    }

    /**
     * Kind 0 and kinds 7 and 8 skip the base call here, while kind 3 and unknown kinds get only
     * the base call.
     */
    @Override
    public final void onPageFinished(WebView view, String str) {
        int i = kind;
        Object obj = target;
        switch (i) {

            // Hides the agreement progress bar that the String shouldOverrideUrlLoading overload
            // shows for kind 0.
            case 0:
                ((Agrement_Activity) obj).progressbar.setVisibility(View.GONE);
                return;

            // Ends both loading indicators: the progress bar shown in onPageStarted and any
            // swipe-to-refresh spinner still running.
            case 1: {
                super.onPageFinished(view, str);
                ReconWebFragment reconWebFragment = (ReconWebFragment) obj;
                reconWebFragment.progressBar.setVisibility(View.GONE);
                reconWebFragment.swipeRefresh.setRefreshing(false);
                return;
            }

            case 2: {
                super.onPageFinished(view, str);
                Dynamic_Web_View_Activity dynamic_Web_View_Activity = (Dynamic_Web_View_Activity) obj;
                dynamic_Web_View_Activity.progressBar.setVisibility(View.GONE);
                dynamic_Web_View_Activity.swipeRefreshLayout.setRefreshing(false);
                return;
            }

            // A javascript: URL runs the script in the current page; when no element has the id
            // SSOToken, the null check stops the call and nothing is passed.
            case 4:
                view.loadUrl("javascript:var element = document.getElementById('SSOToken'); if(element!= null) javascript:window.HTMLOUT.getValue(document.getElementById('SSOToken').value);");
                return;

            // Same script as kind 4, but loaded through the host's getWebview() after Kotlin null
            // checks that throw if view or url is null.
            case 5:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                ((SSOKSignInActivity) obj).getWebview().loadUrl("javascript:var element = document.getElementById('SSOToken'); if(element!= null) javascript:window.HTMLOUT.getValue(document.getElementById('SSOToken').value);");
                return;

            // Runs the token script through the host's webView field rather than the view
            // argument.
            case 6:
                ((SSOSignInActivity) obj).webView.loadUrl("javascript:var element = document.getElementById('SSOToken'); if(element!= null) javascript:window.HTMLOUT.getValue(document.getElementById('SSOToken').value);");
                return;

            // Sign-up and terms hosts neither call the base method nor run any script after a
            // load.
            case 7:
            case 8:
                break;

            default:
                super.onPageFinished(view, str);
                break;
        }
    }

    /**
     * Only kinds 1 and 2 act beyond the base call, making their progress bar visible until
     * onPageFinished or onReceivedError hides it.
     */
    @Override
    public final void onPageStarted(WebView view, String str, Bitmap bitmap) {
        int i = kind;
        Object obj = target;
        switch (i) {

            case 1:
                super.onPageStarted(view, str, bitmap);
                ((ReconWebFragment) obj).progressBar.setVisibility(View.VISIBLE);
                return;

            case 2:
                super.onPageStarted(view, str, bitmap);
                ((Dynamic_Web_View_Activity) obj).progressBar.setVisibility(View.VISIBLE);
                return;

            default:
                super.onPageStarted(view, str, bitmap);
                return;
        }
    }

    /**
     * The platform also reports failed subresources through this callback, so for kinds 1 and 2
     * any failing request on the page hides the progress bar; the base call comes first.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 1:
                super.onReceivedError(view, webResourceRequest, webResourceError);
                ((ReconWebFragment) obj).progressBar.setVisibility(View.GONE);
                return;

            case 2:
                super.onReceivedError(view, webResourceRequest, webResourceError);
                ((Dynamic_Web_View_Activity) obj).progressBar.setVisibility(View.GONE);
                return;

            default:
                super.onReceivedError(view, webResourceRequest, webResourceError);
                return;
        }
    }

    /**
     * Each handled kind shows a dialog instead of resolving the handler immediately, so the load
     * waits until the listener on the chosen button acts on the handler.
     */
    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        switch (kind) {

            // Kind 0 hides its progress bar before prompting and builds the platform dialog on the
            // activity itself.
            case 0: {
                Agrement_Activity agrement_Activity = (Agrement_Activity) target;
                agrement_Activity.progressbar.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(agrement_Activity);
                builder.setMessage(R.string.ssl_error);
                builder.setPositiveButton("continue", new SslErrorDialogListener(sslErrorHandler, 1));
                builder.setNegativeButton("cancel", new SslErrorDialogListener(sslErrorHandler, 1));
                builder.create().show();
                return;
            }

            // A fragment is not a Context, so the AppCompat dialog is built on getActivity(),
            // which is null while the fragment is detached.
            case 1: {
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(((ReconWebFragment) target).getActivity());
                alertDialogBuilder.setMessage(R.string.ssl_error);
                alertDialogBuilder.setPositiveButton("continue", new SslProceedCancelListener(sslErrorHandler, 0));
                alertDialogBuilder.setNegativeButton("cancel", new SslProceedCancelListener(sslErrorHandler, 1));
                alertDialogBuilder.create().show();
                return;
            }

            case 2: {
                AlertDialog.Builder builder2 = new AlertDialog.Builder((Dynamic_Web_View_Activity) target);
                builder2.setMessage(R.string.ssl_error);
                builder2.setPositiveButton("continue", new SslErrorDialogListener(sslErrorHandler, 1));
                builder2.setNegativeButton("cancel", new SslErrorDialogListener(sslErrorHandler, 1));
                builder2.create().show();
                return;
            }

            // The dashboard fragment also builds on getActivity(), but with the platform
            // AlertDialog rather than the AppCompat one used for kind 1.
            case 4: {
                AlertDialog.Builder builder3 = new AlertDialog.Builder(((DashboardFragment) target).getActivity());
                builder3.setMessage(R.string.ssl_error);
                builder3.setPositiveButton("continue", new SslDialogListener(sslErrorHandler, 1));
                builder3.setNegativeButton("cancel", new SslDialogListener(sslErrorHandler, 1));
                builder3.create().show();
                return;
            }

            // Kind 5 null-checks all three arguments first, then gives continue action 0 and
            // cancel action 1.
            case 5: {
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
                Intrinsics.checkNotNullParameter(sslError, "error");
                AlertDialog.Builder builder4 = new AlertDialog.Builder((SSOKSignInActivity) target);
                builder4.setMessage(R.string.ssl_error);
                builder4.setPositiveButton("continue", new SslErrorDecisionListener(sslErrorHandler, 0));
                builder4.setNegativeButton("cancel", new SslErrorDecisionListener(sslErrorHandler, 1));
                builder4.create().show();
                return;
            }

            case 6: {
                AlertDialog.Builder builder5 = new AlertDialog.Builder((SSOSignInActivity) target);
                builder5.setMessage(R.string.ssl_error);
                builder5.setPositiveButton("continue", new SslErrorChoiceListener(sslErrorHandler, 0));
                builder5.setNegativeButton("cancel", new SslErrorChoiceListener(sslErrorHandler, 1));
                builder5.create().show();
                return;
            }

            // Sign-up and terms hosts follow the same pattern, each with its own listener class
            // and actions 0 and 1.
            case 7: {
                AlertDialog.Builder builder6 = new AlertDialog.Builder((SignupProcedureActivity) target);
                builder6.setMessage(R.string.ssl_error);
                builder6.setPositiveButton("continue", new SslErrorProceedListener(sslErrorHandler, 0));
                builder6.setNegativeButton("cancel", new SslErrorProceedListener(sslErrorHandler, 1));
                builder6.create().show();
                return;
            }

            case 8: {
                AlertDialog.Builder builder7 = new AlertDialog.Builder((TermsandConditionsActivity) target);
                builder7.setMessage(R.string.ssl_error);
                builder7.setPositiveButton("continue", new SslErrorCancelListener(sslErrorHandler, 0));
                builder7.setNegativeButton("cancel", new SslErrorCancelListener(sslErrorHandler, 1));
                builder7.create().show();
                return;
            }

            // Kind 3 and values outside 0 to 8 fall back to the base handling, which cancels the
            // load.
            default:
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                return;
        }
    }

    /**
     * Only kinds 1 to 3 intercept here, reloading the request URL into the host's webView and
     * returning true; other kinds use the base method, which forwards the URL string to the
     * overload below.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        int i = kind;
        Object obj = target;
        switch (i) {

            case 1:
                ((ReconWebFragment) obj).webView.loadUrl(webResourceRequest.getUrl().toString());
                return true;

            case 2:
                ((Dynamic_Web_View_Activity) obj).webView.loadUrl(webResourceRequest.getUrl().toString());
                return true;

            // Kind 3 reaches the activity through the file chooser client's hostActivity, cast to
            // Dynamic_Web_View_Activity.
            case 3:
                ((Dynamic_Web_View_Activity) ((FileChooserChromeClient) obj).hostActivity).webView.loadUrl(webResourceRequest.getUrl().toString());
                return true;

            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    /**
     * Every branch loads the URL itself and returns true, telling the WebView the navigation is
     * already handled; e.g. kind 4 simply reloads the tapped link into the same view.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        int i = kind;
        Object obj = target;
        switch (i) {

            // Kind 0 shows its progress bar before loading; onPageFinished hides it again.
            case 0:
                ((Agrement_Activity) obj).progressbar.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
                webView.getHitTestResult().getType();
                return true;

            // Kinds 1 to 3 load into the host's webView field rather than the view argument.
            case 1:
                ((ReconWebFragment) obj).webView.loadUrl(url);
                return true;

            case 2:
                ((Dynamic_Web_View_Activity) obj).webView.loadUrl(url);
                return true;

            case 3:
                ((Dynamic_Web_View_Activity) ((FileChooserChromeClient) obj).hostActivity).webView.loadUrl(url);
                return true;

            case 4:
                webView.loadUrl(url);
                return true;

            // Kind 5 null-checks both arguments first, so a null view or url throws before any
            // load.
            case 5:
                Intrinsics.checkNotNullParameter(webView, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                webView.loadUrl(url);
                webView.getHitTestResult().getType();
                return true;

            case 6:
                webView.loadUrl(url);
                webView.getHitTestResult().getType();
                return true;

            case 7:
                webView.loadUrl(url);
                webView.getHitTestResult().getType();
                return true;

            // Kind 8 and unknown kinds land here and still load the URL and return true.
            default:
                webView.loadUrl(url);
                webView.getHitTestResult().getType();
                return true;
        }
    }
}

/*
 * WebChromeClient shared by two host screens, with behaviour chosen by offset. For popup windows,
 * offset 0 builds a child WebView inside the current one and hands it back through the WebView's
 * transport message, while other offsets fall back to the default. For file uploads, both paths
 * store the WebView's callback on the host activity, cancel any earlier pending one, and launch
 * the chooser intent with request code 32 so the host can answer the callback from its activity
 * result.
 */
package webview;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import app.web.MultiWebViewClient;
import common.BaseActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Message;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

// offset 0 serves a Dynamic_Web_View_Activity, any other value a PWAActivity
public final class FileChooserChromeClient extends WebChromeClient {
    public final int offset;

    public final BaseActivity hostActivity;

    public FileChooserChromeClient(BaseActivity baseActivity, int offset) {
        super();
        this.offset = offset;

        this.hostActivity = baseActivity;
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
        switch(this.offset){

            case 0:
                // hostActivity must really be a Dynamic_Web_View_Activity here, or the cast throws
                // ClassCastException.
                WebView webView1 = new WebView((Dynamic_Web_View_Activity) this.hostActivity);
                view.addView(webView1);

                ((WebView.WebViewTransport) message.obj).setWebView(webView1);
                // The transport must be filled before sendToTarget so the WebView loads the new
                // window into webView1; returning true confirms that a window was created.
                message.sendToTarget();

                webView1.setWebViewClient(new MultiWebViewClient( 3, this));
                return true;

            default:
                // WebChromeClient's default returns false, so no popup window is opened for these
                // hosts.
                return super.onCreateWindow(view, isDialog, isUserGesture, message);

        }
    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback valueCallback, FileChooserParams fileChooserParams) {

        switch (this.offset) {

            case 0:


                Dynamic_Web_View_Activity activity = (Dynamic_Web_View_Activity) hostActivity;

                // A pending callback is answered with null, which ends that earlier request as
                // cancelled before the new one replaces it.
                if (activity.fileChooserCallback != null) {
                    activity.fileChooserCallback.onReceiveValue(null);
                    activity.fileChooserCallback = null;
                }

                activity.fileChooserCallback = valueCallback;

                Intent intent = fileChooserParams.createIntent();
                // Lets the user pick several files at once, whatever the page asked for.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

                try {
                    ((Dynamic_Web_View_Activity) hostActivity).startActivityForResult(intent, 32);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // With no app to handle the chooser, the stored callback is cleared and false
                    // tells the WebView the request was not handled.
                    activity.fileChooserCallback = null;
                    Toast.makeText(activity.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

            default:

                // Any nonzero offset assumes a PWAActivity host and uses its valueCallback field
                // in the same way.
                PWAActivity pwaActivity = (PWAActivity) hostActivity;

                if (pwaActivity.valueCallback != null) {
                    pwaActivity.valueCallback.onReceiveValue(null);
                    pwaActivity.valueCallback = null;
                }

                pwaActivity.valueCallback = valueCallback;

                Intent intent2 = fileChooserParams.createIntent();
                intent2.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

                try {
                    ((PWAActivity) hostActivity).startActivityForResult(intent2, 32);
                    return true;
                } catch (ActivityNotFoundException e) {
                    pwaActivity.valueCallback = null;
                    Toast.makeText(pwaActivity.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
                    return false;
                }

        }
    }
}

/*
 * Hosts a WebView for a module whose name comes from the "temp_value" intent extra. onCreate marks
 * the window secure, reads the session values and takes the module name from the extra. It then
 * configures the WebView with chrome, page and download handlers and posts the module and session
 * details to dynamicWebViewEndpoint, and the reply goes to ResponseHandler(5, this). For file
 * uploads, a pending chooser callback is held in fileChooserCallback until onActivityResult
 * receives request code 32. showDownloadDialog asks the user to confirm before a download is
 * handed to DialogActionClickListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import webview.FileChooserChromeClient;

import app.network.ResponseDispatcher;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.DialogActionClickListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import api.ResponseHandler;

import app.web.MultiWebViewClient;

import webview.DownloadStartListener;

import webview.NavigateOnClickListener;

import common.AppConstants;

import common.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public class Dynamic_Web_View_Activity extends BaseActivity {
    /**
     * moduleName and linkDescription default to "". The request therefore sends an empty
     * moduleName when there are no extras or when temp_value has no MODULE part.
     */
    public String moduleName = "",
            linkDescription = "",
            sessionKey,
            companyId,
            employeeId,
            mobileUserId,
            appDesignVersion,
            employeeCode ;

    /**
     * The field is static, so it holds whichever preferences object the most recent onCreate
     * assigned.
     */
    public static SharedPreferences preferences;

    public WebView webView;
    public ProgressBar progressBar;
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the WebView's pending file-chooser callback. onActivityResult answers it and then
     * clears it to null.
     */
    public ValueCallback fileChooserCallback;

    public ImageView homeButton;
    public TextView titleText;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before setContentView. With FLAG_SECURE the window's content is blocked from
        // screenshots and is hidden in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        AppUtils.applyTheme(this);

        setContentView(R.layout.activity_dynamic_web_view);


        ThemeUtils.resolveThemeAttr(Dynamic_Web_View_Activity.this, R.attr.labelColor);
        ThemeUtils.resolveThemeAttr(Dynamic_Web_View_Activity.this,R.attr.lightcolor);
        ThemeUtils.resolveThemeAttr(Dynamic_Web_View_Activity.this,R.attr.fab_color);
        ThemeUtils.resolveThemeAttr(Dynamic_Web_View_Activity.this,R.attr.colorbackground);
        ThemeUtils.resolveThemeColor(Dynamic_Web_View_Activity.this,R.attr.colorPrimary);

        preferences =  AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor=preferences.edit();
        String MobileUserName=preferences.getString("mobileUserName","");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");
        String role = preferences.getString("role", "");
        String COMPANYCODE=preferences.getString("COMPANYCODE","");
        employeeCode = preferences.getString("employeeCode", "");

        Bundle extras = getIntent().getExtras();
        homeButton = (ImageView) findViewById(R.id.itemicon1);
        titleText = (TextView) findViewById(R.id.toolbar_title);
        toolbar = (Toolbar)findViewById(R.id.toolbar_id);

        if (extras != null) {
            linkDescription = extras.getString("link_description", "");
            // temp_value is expected in the form MODULE=<module name>
            String[] tempString = extras.getString("temp_value", "").split("=");
            for (int i = 0; i < tempString.length; i++){
                // Only the first two pieces are read, so "MODULE=a=b" yields "a".
                if (tempString[0].equals("MODULE") && tempString.length > 1){
                    moduleName = tempString[1];
                }
            }
            titleText.setText(linkDescription);
        }

        toolbar.setTitleTextColor(ContextCompat.getColor(Dynamic_Web_View_Activity.this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new NavigateOnClickListener(this, 0));
        homeButton.setOnClickListener(new NavigateOnClickListener(this, 1));

        webView = (WebView)findViewById(R.id.webview);
        // Passing true also removes cached files from disk, so the page's resources are fetched
        // again.
        webView.clearCache(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        // File and content access are allowed, but file URLs cannot reach other origins or other
        // file URLs.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccessFromFileURLs(false);

        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.pullToRefresh);
        progressBar = findViewById(R.id.webProgressBar);
        // Pull-to-refresh is handled by ResponseDispatcher(11, this).
        swipeRefreshLayout.setOnRefreshListener(new ResponseDispatcher(11, this));

        webView.setWebChromeClient(new FileChooserChromeClient(this, 0));

        webView.setWebViewClient(new MultiWebViewClient(2, this));
        webView.setDownloadListener(new DownloadStartListener(this));

        // Nothing is loaded into the WebView directly in onCreate. The request's reply goes to
        // ResponseHandler(5, this).
        String endpoint = AppConstants.dynamicWebViewEndpoint;
        String fullurl=AppConstants.baseUrl+endpoint;
        String languageToLoad=getResources().getString(R.string.language);
        JSONObject params1 = new JSONObject();
        try {
            params1.accumulate("moduleId", "6");
            params1.accumulate("empId", employeeId);
            params1.accumulate("SessionKey", sessionKey);
            params1.accumulate("companyId", companyId);
            params1.accumulate("userCode", mobileUserId);
            params1.accumulate("moduleName", moduleName);
            params1.accumulate("employeeCode", employeeCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(fullurl, params1, new ResponseHandler(5, this));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results with any other request code are ignored here. parseResult returns null when the
        // user cancels, and passing that null on tells the WebView that no file was chosen.
        if (requestCode == 32) {
            // The callback is null when no file chooser is pending, and in that case there is
            // nothing to answer.
            if (fileChooserCallback ==null) return;
            fileChooserCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            // Clearing the field keeps the same callback from being answered a second time.
            fileChooserCallback =null;
        }
    }

    public final void showDownloadDialog(String url, String userAgent, String contentDisposition, String mimeType){

        // The file name is guessed from the URL, the Content-Disposition header and the MIME type.
        // For example, ".../report.pdf" with no disposition gives "report.pdf".
        String fileName= URLUtil.guessFileName(url, contentDisposition,mimeType);
        // "Yes" passes the URL, user agent, file name and 1 to DialogActionClickListener. "No" is
        // handled by DialogClickHandler(14, this).
        new AlertDialog.Builder(this).setTitle("Downloading...").setMessage("Do you want to Download" +"   "+fileName+"  ")
                .setPositiveButton("Yes",new DialogActionClickListener(this, url,userAgent, fileName, 1))
                .setNegativeButton("No",new DialogClickHandler(14, this))
                .show();
    }
}

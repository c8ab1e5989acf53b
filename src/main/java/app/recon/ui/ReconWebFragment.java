/*
 * Screen-secured fragment that loads session fields from encrypted preferences, sets up a
 * JavaScript-enabled WebView with pull-to-refresh, and at once posts those fields as JSON to the
 * session-info endpoint. The post's reply goes to a ResponseHandler with code 3, page callbacks go
 * to a MultiWebViewClient with code 1, and refreshes go to a handler with code 9; each of these
 * holds this fragment.
 */
package app.recon.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ResponseHandler;
import app.boxes.AppUtils;
import app.web.MultiWebViewClient;
import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class ReconWebFragment extends Fragment {

    public WebView webView;
    /**
     * This field is static, so the preferences loaded by the most recently opened instance are
     * shared by all instances.
     */
    public static SharedPreferences prefs;


    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String role;
    public String companyCode;
    public String employeeCode;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar progressBar;

    /**
     * Must run after the session fields are filled, because it reads them to build the body;
     * onCreateView keeps that order.
     */
    public final void postSessionInfo() {
        String url = AppConstants.baseUrl + AppConstants.sessionInfoPath;
        getResources().getString(R.string.empty_json);

        JSONObject json = new JSONObject();
        try {
            json.accumulate("moduleId", "1");
            json.accumulate("companyId", companyId);
            json.accumulate("employeeId", employeeId);
            json.accumulate("sessionKey", sessionKey);
            json.accumulate("companyCode", companyCode);
            json.accumulate("employeeCode", employeeCode);
            json.accumulate("role", role);
            json.accumulate("userCode", mobileUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postWithResponseHandler(url, json, new ResponseHandler(3, this));
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // FLAG_SECURE blocks screenshots and screen recording of this window.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        final ViewGroup viewGroup2 = (ViewGroup) layoutInflater.inflate(R.layout.fragment_recon_web, null);

        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");


        prefs.edit();
        prefs.getString("mobileUserName", "");
        // Missing keys fall back to empty strings, which are then sent unchanged.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");
        companyCode = prefs.getString("COMPANYCODE", "");
        employeeCode = prefs.getString("employeeCode", "");
        companyId = prefs.getString("companyId", "");
        webView = viewGroup2.findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Clearing the cache, including disk files, makes each opening fetch the page again.
        webView.clearCache(true);
            swipeRefresh = viewGroup2.findViewById(R.id.swipe);
            progressBar = viewGroup2.findViewById(R.id.progress);
            // The swipe and progress views must exist in the layout; otherwise findViewById
            // returns null and setOnRefreshListener throws.
            swipeRefresh.setOnRefreshListener(new response.ResponseHandler(9, this));
        webView.setWebViewClient(new MultiWebViewClient(1, this));
         postSessionInfo();
        return viewGroup2;
    }

}

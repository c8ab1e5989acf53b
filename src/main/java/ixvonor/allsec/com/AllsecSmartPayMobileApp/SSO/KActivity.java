/*
 * Receives an SSO deep link. When started with ACTION_VIEW it reads the AccessToken and
 * CallbackURL query parameters and, if the network is available, sends a BearerRequest carrying
 * the token to that callback URL through the shared Volley queue. Replies and errors reach a
 * ResponseHandler created with code 28, through JsonResponseHandler and ErrorResponseHandler bound
 * to the same ApiClient, while a themed progress dialog that cannot be cancelled stays on screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.request.Request;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.boxes.NumericUtils;
import response.ResponseHandler;
import com.android.volley.RequestQueue;

import com.android.volley.DefaultRetryPolicy;

import common.BaseActivity;

import app.network2.ApiClient;
import app.network2.ErrorResponseHandler;
import app.network2.JsonResponseHandler;
import app.network2.BearerRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public class KActivity extends BaseActivity {
    public TextView statusText;

    // Handles the SSO deep link and sends the access token to the callback URL.
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status);

        statusText = findViewById(R.id.statusText);

        Intent intent = getIntent();
        // Launches without a VIEW action only show the status layout.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            // getQueryParameter returns null for an absent parameter, so a link without
            // AccessToken or CallbackURL passes null on to the request.
            String accessToken = uri.getQueryParameter("AccessToken");
            uri.getQueryParameter("companyURL");
            String redirectURL = uri.getQueryParameter("CallbackURL");
            uri.getQueryParameter("Timestamp");
            uri.getQueryParameter("Identifier");

            getString(R.string.org_code);

            ApiClient apiClient=new ApiClient(this);

            final ResponseHandler mRespHandler;
            mRespHandler = new ResponseHandler(28, KActivity.this);

            apiClient.progressDialog = new ProgressDialog(KActivity.this, R.style.AppTheme_Dark_Dialog);
            apiClient.progressDialog.setCancelable(false);

            final RequestQueue queue = NumericUtils.getRequestQueue(this, apiClient.requestQueue);
            // Without a network connection no request is sent and no progress dialog appears.
            if(apiClient.isNetworkAvailable()) {
                apiClient.progressDialog.show();
                final ProgressBar dialog_view = apiClient.progressDialog.
                        findViewById(android.R.id.progress);
                int mTextColorPrimary = ThemeUtils.getThemeColor(this, R.attr.colorPrimary);
                // Tints the dialog's spinner with the theme's colorPrimary, which can only be
                // looked up after show() has created the view.
                dialog_view.getIndeterminateDrawable().setColorFilter(mTextColorPrimary, PorterDuff.Mode.SRC_IN);

                // Recorded on the ApiClient just before the request is queued.
                apiClient.lastRequestTime=System.currentTimeMillis();

                Request request = new BearerRequest(redirectURL, new JsonResponseHandler(apiClient, redirectURL, mRespHandler, 1), new ErrorResponseHandler(apiClient, mRespHandler, 2), accessToken);
                // Volley DefaultRetryPolicy arguments are timeout in ms, retry count and backoff
                // multiplier: each attempt waits up to 500000 ms, up to 3 retries follow, and
                // multiplier 0 keeps the timeout from growing.
                request.retryPolicy = new DefaultRetryPolicy(500000, 3, 0);
                queue.add(request);
            }
        }
    }
}

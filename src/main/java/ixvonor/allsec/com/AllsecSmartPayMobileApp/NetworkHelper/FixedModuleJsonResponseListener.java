/*
 * Volley success listener for JSON object replies where no module id is known. It logs a
 * "response" analytics event with the URL minus AppConstants.baseUrl, the time since the request's
 * requestStartTime and a moduleId of "0". It then dismisses the request's progressDialog and hands
 * the reply to the NetworkCallback.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper;

import android.os.Bundle;

import common.AppConstants;
import app.core.common.lib.callback.NetworkCallback;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class FixedModuleJsonResponseListener implements Response.Listener<JSONObject> {
    public final NetWorkRequest request;
    public final String url;
    public final NetworkCallback listener;

    public FixedModuleJsonResponseListener(NetWorkRequest request, String url, NetworkCallback listener) {
        this.request = request;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        long finalTime = System.currentTimeMillis() - request.requestStartTime;

        String moduleId = "0";
        // Removing the base URL leaves only the endpoint path, e.g. baseUrl followed by
        // "user/login" is logged as "user/login".
        String api_name = url.replace(AppConstants.baseUrl,
                "");

        Bundle bundle = new Bundle();
        bundle.putString("api_url", api_name);
        bundle.putLong("time_mills", finalTime);
        bundle.putString("moduleId", moduleId);

        request.analytics.logEvent("response", bundle);
        try {
            // The dialog is read from the shared field when the reply arrives, and the callback
            // runs only after that dialog is dismissed.
            request.progressDialog.dismiss();
            listener.onSuccess(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

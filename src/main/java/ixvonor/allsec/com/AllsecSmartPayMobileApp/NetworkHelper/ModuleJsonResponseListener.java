/*
 * Volley success listener for JSON object replies that logs a "response" analytics event tagged
 * with the moduleId taken from the request body. It then dismisses the owning NetWorkRequest's
 * progressDialog and passes the reply to the NetworkCallback. Elapsed time is measured from that
 * request's requestStartTime field, so it depends on the field still holding this request's start
 * time.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper;

import android.os.Bundle;

import common.AppConstants;
import app.core.common.lib.callback.NetworkCallback;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleJsonResponseListener implements Response.Listener<JSONObject> {
    public final NetWorkRequest request;
    public final JSONObject json;
    public final String url;
    public final NetworkCallback listener;

    public ModuleJsonResponseListener(NetWorkRequest request, JSONObject json, String url,
                               NetworkCallback listener) {
        this.request = request;
        this.json = json;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        long finalTime = System.currentTimeMillis() - request.requestStartTime;

        String moduleId = "0";
        // The module id comes from the request JSON, not the reply: a body with "moduleId":"7"
        // logs "7", while a missing or unreadable value leaves "0".
        if (json.has("moduleId")) {
            try {
                moduleId = json.getString("moduleId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String api_name = url.replace(AppConstants.baseUrl,
                "");

        Bundle bundle = new Bundle();
        bundle.putString("api_url", api_name);
        bundle.putLong("time_mills", finalTime);
        bundle.putString("moduleId", moduleId);

        request.analytics.logEvent("response", bundle);
        try {
            request.progressDialog.dismiss();
            listener.onSuccess(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

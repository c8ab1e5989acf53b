/*
 * On a successful JSON response, logs a "response" analytics event with the endpoint path, the
 * elapsed time and a module id. It then dismisses the progress dialog and passes the JSONObject to
 * a ResponseListener2. Both kinds do the same work.
 */
package app.network2;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import app.http.ApiResponseListener;
import common.AppConstants;

public final class JsonResponseHandler implements ApiResponseListener {
    public final ResponseListener2 callback;
    public final ApiClient context;
    public final String url;
    public final int kind;

    public JsonResponseHandler(ApiClient apiClient, String str, ResponseListener2 responseCallback, int i) {
        this.kind = i;
        this.context = apiClient;
        this.url = str;
        this.callback = responseCallback;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jSONObject = (JSONObject) obj;
        switch (this.kind) {
            case 0:
                ApiClient apiClient = this.context;
                // Elapsed time is now minus the start time stored on the shared ApiClient; a start
                // at 1000 ms answered at 1450 ms logs 450.
                long lastRequestTime = System.currentTimeMillis() - apiClient.lastRequestTime;
                // Removes every occurrence of the base URL so that only the endpoint path is
                // logged; a URL that does not contain it is logged whole.
                String strReplace = this.url.replace(AppConstants.baseUrl, "");
                Bundle bundle = new Bundle();
                bundle.putString("api_url", strReplace);
                bundle.putLong("time_mills", lastRequestTime);
                // No module id is read from the request here, so this handler always reports "0".
                bundle.putString("moduleId", "0");
                apiClient.analytics.logEvent("response", bundle);
                try {
                    ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                    this.callback.onResponse(jSONObject);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                ApiClient apiClient2 = this.context;
                long lastRequestTime2 = System.currentTimeMillis() - apiClient2.lastRequestTime;
                String strReplace2 = this.url.replace(AppConstants.baseUrl, "");
                Bundle bundle2 = new Bundle();
                bundle2.putString("api_url", strReplace2);
                bundle2.putLong("time_mills", lastRequestTime2);
                bundle2.putString("moduleId", "0");
                apiClient2.analytics.logEvent("response", bundle2);
                try {
                    ApiClient.dismissDialog(apiClient2, apiClient2.progressDialog);
                    this.callback.onResponse(jSONObject);
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}

/*
 * Handles one API call's success or failure like ApiCallback2's default kind, but closes the
 * ProgressDialog it was given rather than the owner's. deliverResponse logs a "response" analytics
 * event on the owner with the path, elapsed time and moduleId, then closes the dialog and calls
 * listener.onResponse. handleError closes the dialog and maps the error type to a message. For
 * errors that carry a network response, it stores the decoded body in owner.responseBody and posts
 * it to the error-log endpoint before reporting, so the listener gets one onError per failure.
 */
package app.network2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import android.app.ProgressDialog;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import app.errors.ApiEvents;
import response.ResponseHandler;

public final class ProgressResponseHandler implements ApiEvents.ApiResponseListener, ApiEvents.ErrorListener {

    /**
     * Supplies analytics, lastRequestTime, context, companyId and mobileUserId; each error that
     * carries a network response overwrites its responseBody.
     */
    public final ApiClient owner;
    /**
     * Closed at the start of handleError and just before onResponse.
     */
    public final ProgressDialog progressDialog;
    public final selectedValues.ResponseListener2 listener;
    public final String url;
    /**
     * deliverResponse calls has() on this field, so it must be non-null by then.
     */
    public final JSONObject request;

    public ProgressResponseHandler(ApiClient apiClient, ProgressDialog progressDialog,
                                   selectedValues.ResponseListener2 apiCallback, String str, JSONObject jSONObject) {
        this.owner = apiClient;
        this.progressDialog = progressDialog;
        this.listener = apiCallback;
        this.url = str;
        this.request = jSONObject;
    }

    /**
     * Fills the same five fields as the first constructor; only the parameter order differs.
     */
    public ProgressResponseHandler(ApiClient apiClient, JSONObject jSONObject, String str,
                                   ProgressDialog progressDialog, selectedValues.ResponseListener2 apiCallback) {
        this.owner = apiClient;
        this.request = jSONObject;
        this.url = str;
        this.progressDialog = progressDialog;
        this.listener = apiCallback;
    }

    @Override
    public final void handleError(ApiEvents.PermissionError volleyError) {
        ApiClient apiClient = this.owner;
        // A null error only closes the dialog here: it matches none of the type tests and skips
        // the log block.
        ApiClient.dismissDialog(apiClient, this.progressDialog);
        if (volleyError != null && volleyError.networkResponse != null) {
            // Reported after the error log request below.
        } else if (!(volleyError instanceof ApiEvents.TimeoutError) && !(volleyError instanceof ApiEvents.SecurityError)) {
            // The four types are tried in order and the first match wins. An error that matches
            // none gets no onError.
            if (volleyError instanceof ApiEvents.AuthError) {
                selectedValues.ResponseListener2 apiCallback = this.listener;
                StringBuilder sb = new StringBuilder("Authorization failed – please try again.");
                sb.append("");
                apiCallback.onError(sb.toString(), "Network Error");
            } else if (volleyError instanceof ApiEvents.ServerError) {
                selectedValues.ResponseListener2 apiCallback2 = this.listener;
                StringBuilder sb2 = new StringBuilder("Server not responding – please try again.");
                sb2.append("");
                apiCallback2.onError(sb2.toString(), "Server Error");
            } else if (volleyError instanceof ApiEvents.NetworkError) {
                selectedValues.ResponseListener2 apiCallback3 = this.listener;
                StringBuilder sb3 = new StringBuilder("Network error – please try again.");
                sb3.append("");
                apiCallback3.onError(sb3.toString(), "Network error");
            } else if (volleyError instanceof ApiEvents.ParseError) {
                selectedValues.ResponseListener2 apiCallback4 = this.listener;
                StringBuilder sb4 = new StringBuilder("Data not received from server – please try again.");
                sb4.append("");
                apiCallback4.onError(sb4.toString(), "Network Error");
            }
        } else if (volleyError instanceof ApiEvents.TimeoutError) {
            // A timeout without a response is reported once here under the title Network Error.
            selectedValues.ResponseListener2 apiCallback5 = this.listener;
            StringBuilder sb5 = new StringBuilder("Response timed out – please try again.");
            sb5.append("");
            apiCallback5.onError(sb5.toString(), "Network Error");
        } else if (volleyError instanceof ApiEvents.SecurityError) {
            // Without a response, a SecurityError raises only the owner's alert; the listener gets
            // no onError.
            apiClient = this.owner;
            ApiClient.showSecurityAlert(apiClient, apiClient.context);
        }
        // If a network response is present, the body is uploaded to the error log and the listener
        // gets its one onError for the failure here.
        if (volleyError != null) {
            ApiEvents.NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                String.valueOf(networkResponse.statusCode);
                ApiClient apiClient2 = this.owner;
                // The body bytes are decoded as UTF-8 and replace any earlier responseBody on the
                // owner.
                apiClient2.responseBody = new String(networkResponse.data, StandardCharsets.UTF_8);
                String jSONUrl = AppConstants.baseUrl + AppConstants.errorLogPath;
                JSONObject jSONRequest = new JSONObject();
                // If accumulate throws, the keys after it are skipped and the partial object is
                // still sent.
                try {
                    jSONRequest.accumulate("companyId", apiClient2.companyId);
                    jSONRequest.accumulate("userCode", apiClient2.mobileUserId);
                    jSONRequest.accumulate("errMessage", apiClient2.responseBody);
                    jSONRequest.accumulate("apiURL", this.url);
                    jSONRequest.accumulate("jsonRequest", NetWorkRequest.requestForLog(this.request));
                    jSONRequest.accumulate("OS", "Android");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The log request goes out before the report to the listener.
                ApiClient.startRequest(this.owner, jSONUrl, jSONRequest, new ResponseHandler(17, this));
                // Example: a TimeoutError that carries a response skips the first pass, has its
                // body logged, and is then reported here as "Response timed out – please try
                // again." with the title Network Error.
                if (volleyError instanceof ApiEvents.TimeoutError) {
                    this.listener.onError("Response timed out – please try again.", "Network Error");
                } else if (!(volleyError instanceof ApiEvents.SecurityError)) {
                    if (volleyError instanceof ApiEvents.AuthError) {
                        this.listener.onError("Authorization failed – please try again.", "Network Error");
                    } else if (volleyError instanceof ApiEvents.ServerError) {
                        this.listener.onError("Server not responding – please try again.", "Server Error");
                    } else if (volleyError instanceof ApiEvents.NetworkError) {
                        this.listener.onError("Network error – please try again.", "Network error");
                    } else if (volleyError instanceof ApiEvents.ParseError) {
                        this.listener.onError("Data not received from server – please try again.", "Network Error");
                    }
                } else {
                    // With a response, a SecurityError gets the Poor Network Connection message
                    // before the alert.
                    this.listener.onError("Your data connection is too slow – please try again when you have a better network connection", "Poor Network Connection");
                    apiClient = this.owner;
                    ApiClient.showSecurityAlert(apiClient, apiClient.context);
                }
            }
        }
    }

    @Override
    public final void deliverResponse(Object obj) {
        String strObject;
        // A reply that is not a JSONObject throws ClassCastException here, before any analytics or
        // callback.
        final JSONObject jSONObject = (JSONObject) obj;
        // Milliseconds since owner.lastRequestTime; for example, 1000 and a current time of 1350
        // give 350.
        long jCurrentTimeMillis = System.currentTimeMillis() - this.owner.lastRequestTime;
        // moduleId falls back to "0" when it is missing or getString throws.
        if (this.request.has("moduleId")) {
            try {
                strObject = this.request.getString("moduleId");
            } catch (JSONException e) {
                e.printStackTrace();
                strObject = "0";
            }
        } else {
            strObject = "0";
        }
        String str = AppConstants.baseUrl;
        // Every occurrence of the base URL is removed, so a url of baseUrl plus "login/check" is
        // logged as "login/check".
        String strReplace = this.url.replace(str, "");
        Bundle bundle = new Bundle();
        bundle.putString("api_url", strReplace);
        bundle.putLong("time_mills", jCurrentTimeMillis);
        bundle.putString("moduleId", strObject);
        // The event is logged before the dialog is closed and the listener runs, so it is recorded
        // even if onResponse throws.
        this.owner.analytics.logEvent("response", bundle);

        // A JSONException from this block is printed and swallowed, so the caller returns
        // normally.
        try {
            ApiClient apiClient = this.owner;
            ApiClient.dismissDialog(apiClient, this.progressDialog);
            this.listener.onResponse(jSONObject);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }

    }
}

/*
 * Handles both outcomes of a request whose URL and JSON body it keeps. On success it logs a
 * "response" analytics event with the endpoint path, the elapsed time and the body's moduleId,
 * closes the progress dialog and passes the StreamResponse to a NetworkCallback. On failure it
 * sends the callback a message and title for the error type. When the server sent a response, it
 * first stores the body on ApiClient.responseBody and posts a report of the failed call, with the
 * original request, to the error-log endpoint. The kind mainly changes whether onError closes the
 * dialog.
 */
package app.network2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import android.os.Bundle;

import com.android.volley.toolbox.StreamResponse;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.NetworkCallback;
import app.http.ApiResponseListener;
import app.http.AuthorizationError;
import app.http.ErrorListener;
import app.http.HttpResponse;
import app.http.NetworkError;
import app.http.ParseError;
import app.transport.PermissionError;
import app.http.ServerError;
import app.http.SlowNetworkError;
import app.http.TimeoutError;
import response.ResponseHandler;
import common.AppConstants;

public final class LoggingResponseHandler implements ApiResponseListener, ErrorListener {
    /**
     * Receives the messages from onError and the StreamResponse from onResponse.
     */
    public final NetworkCallback callback;
    public final ApiClient context;
    /**
     * Kept so that onResponse can read its moduleId and onError can include it in the error-log
     * report.
     */
    public final JSONObject requestBody;
    /**
     * Full request URL; analytics gets it with the base URL removed, while the error log gets it
     * whole as apiURL.
     */
    public final String url;
    public final int kind;

    public LoggingResponseHandler(ApiClient apiClient, String str, JSONObject jSONObject, NetworkCallback networkCallback, int i) {
        this.kind = i;
        this.context = apiClient;
        this.url = str;
        this.requestBody = jSONObject;
        this.callback = networkCallback;
    }

    /**
     * Sets the same fields as the first constructor; the two differ only in argument order.
     */
    public LoggingResponseHandler(ApiClient apiClient, NetworkCallback networkCallback, String str, JSONObject jSONObject, int i) {
        this.kind = i;
        this.context = apiClient;
        this.callback = networkCallback;
        this.url = str;
        this.requestBody = jSONObject;
    }

    @Override
    public final void onError(PermissionError permissionError) {
        int i = this.kind;
        NetworkCallback networkCallback = this.callback;
        JSONObject jSONObject = this.requestBody;
        String str = this.url;
        ApiClient apiClient = this.context;
        switch (i) {
            case 1:
                // Only kind 1 closes the progress dialog on error; the default branch does not.
                ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                // First report, only for an error without an HTTP response: timeouts and recognised
                // error types go to the callback, while a slow network only shows the alert.
                if (permissionError != null && permissionError.response != null) {
                    // Reported after the error log request below.
                } else if ((permissionError instanceof TimeoutError) || (permissionError instanceof SlowNetworkError)) {
                    if (permissionError instanceof TimeoutError) {
                        networkCallback.onError("Response timed out – please try again.", "Network Error");
                    } else if (permissionError instanceof SlowNetworkError) {
                        ApiClient.showSecurityAlert(apiClient, apiClient.context);
                    }
                } else if (permissionError instanceof AuthorizationError) {
                    networkCallback.onError("Authorization failed – please try again.", "Network Error");
                } else if (permissionError instanceof ServerError) {
                    networkCallback.onError("Server not responding – please try again.", "Server Error");
                } else if (permissionError instanceof NetworkError) {
                    networkCallback.onError("Network error – please try again.", "Network error");
                } else if (permissionError instanceof ParseError) {
                    networkCallback.onError("Data not received from server – please try again.", "Network Error");
                }
                HttpResponse httpResponse;
                // Entered only when the error carries a response; a null error or one without a
                // response has already been reported above.
                if (permissionError != null && (httpResponse = permissionError.response) != null) {
                    String.valueOf(httpResponse.statusCode);
                    // Decoded as UTF-8 and stored on the shared ApiClient, so the log report and
                    // any later reader see the same text.
                    apiClient.responseBody = new String(httpResponse.data, StandardCharsets.UTF_8);
                    // Report the failed call to the server's error log
                    String str2 = AppConstants.baseUrl + AppConstants.errorLogPath;
                    // On a new object each accumulate call adds a key once, so every field is a
                    // single value rather than an array.
                    JSONObject jSONObject2 = new JSONObject();
                    try {
                        jSONObject2.accumulate("companyId", apiClient.companyId);
                        jSONObject2.accumulate("userCode", apiClient.mobileUserId);
                        jSONObject2.accumulate("errMessage", apiClient.responseBody);
                        jSONObject2.accumulate("apiURL", str);
                        // The original request body goes through NetWorkRequest.requestForLog
                        // before it is added, instead of being sent as it is.
                        jSONObject2.accumulate("jsonRequest", NetWorkRequest.requestForLog(jSONObject));
                        jSONObject2.accumulate("OS", "Android");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The messages below do not depend on anything this call returns; the callback
                    // is told about the error whatever happens to the log request.
                    ApiClient.startRequest(apiClient, str2, jSONObject2, new ResponseHandler(18, this));
                    // The error is reported after logging. Here a slow network sends a message as
                    // well as the alert.
                    if (permissionError instanceof TimeoutError) {
                        // Tested first and returns at once, so a timeout that carries a response
                        // gets only the timeout text and no alert.
                        networkCallback.onError("Response timed out – please try again.", "Network Error");
                        return;
                    }
                    if (permissionError instanceof SlowNetworkError) {
                        networkCallback.onError("Your data connection is too slow – please try again when you have a better network connection", "Poor Network Connection");
                        ApiClient.showSecurityAlert(apiClient, apiClient.context);
                        return;
                    } else if (permissionError instanceof AuthorizationError) {
                        networkCallback.onError("Authorization failed – please try again.", "Network Error");
                        return;
                    } else if (permissionError instanceof ServerError) {
                        networkCallback.onError("Server not responding – please try again.", "Server Error");
                        return;
                    } else if (permissionError instanceof NetworkError) {
                        networkCallback.onError("Network error – please try again.", "Network error");
                        return;
                    } else {
                        // An error with a response but none of the listed types is still logged to
                        // the server, yet the callback gets no message.
                        if (permissionError instanceof ParseError) {
                            networkCallback.onError("Data not received from server – please try again.", "Network Error");
                            return;
                        }
                        return;
                    }
                }
                return;
            // Mirrors kind 1 step for step, except that it never dismisses the dialog and gives
            // the log request's ResponseHandler 19 instead of 18.
            default:
                // Computed once because the path without a response tests for a timeout twice.
                boolean z = permissionError instanceof TimeoutError;
                if (permissionError != null && permissionError.response != null) {
                    // Reported after the error log request below.
                } else if (z || (permissionError instanceof SlowNetworkError)) {
                    if (z) {
                        networkCallback.onError("Response timed out – please try again.", "Network Error");
                    } else if (permissionError instanceof SlowNetworkError) {
                        ApiClient.showSecurityAlert(apiClient, apiClient.context);
                    }
                } else if (permissionError instanceof AuthorizationError) {
                    networkCallback.onError("Authorization failed – please try again.", "Network Error");
                } else if (permissionError instanceof ServerError) {
                    networkCallback.onError("Server not responding – please try again.", "Server Error");
                } else if (permissionError instanceof NetworkError) {
                    networkCallback.onError("Network error – please try again.", "Network error");
                } else if (permissionError instanceof ParseError) {
                    networkCallback.onError("Data not received from server – please try again.", "Network Error");
                }
                HttpResponse httpResponse2;
                if (permissionError != null && (httpResponse2 = permissionError.response) != null) {
                    String.valueOf(httpResponse2.statusCode);
                    apiClient.responseBody = new String(httpResponse2.data, StandardCharsets.UTF_8);
                    // Same error-log endpoint and the same six fields as in kind 1.
                    String str3 = AppConstants.baseUrl + AppConstants.errorLogPath;
                    JSONObject jSONObject3 = new JSONObject();
                    try {
                        jSONObject3.accumulate("companyId", apiClient.companyId);
                        jSONObject3.accumulate("userCode", apiClient.mobileUserId);
                        jSONObject3.accumulate("errMessage", apiClient.responseBody);
                        jSONObject3.accumulate("apiURL", str);
                        jSONObject3.accumulate("jsonRequest", NetWorkRequest.requestForLog(jSONObject));
                        jSONObject3.accumulate("OS", "Android");
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    ApiClient.startRequest(apiClient, str3, jSONObject3, new ResponseHandler(19, this));
                    if (permissionError instanceof TimeoutError) {
                        networkCallback.onError("Response timed out – please try again.", "Network Error");
                        return;
                    }
                    if (permissionError instanceof SlowNetworkError) {
                        networkCallback.onError("Your data connection is too slow – please try again when you have a better network connection", "Poor Network Connection");
                        ApiClient.showSecurityAlert(apiClient, apiClient.context);
                        return;
                    } else if (permissionError instanceof AuthorizationError) {
                        networkCallback.onError("Authorization failed – please try again.", "Network Error");
                        return;
                    } else if (permissionError instanceof ServerError) {
                        networkCallback.onError("Server not responding – please try again.", "Server Error");
                        return;
                    } else if (permissionError instanceof NetworkError) {
                        networkCallback.onError("Network error – please try again.", "Network error");
                        return;
                    } else {
                        if (permissionError instanceof ParseError) {
                            networkCallback.onError("Data not received from server – please try again.", "Network Error");
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Kind 0 and every other kind take the same steps here; the kind only makes a difference
        // in onError.
        switch (this.kind) {
            case 0:
                // The response must be of type StreamResponse, or this cast throws ClassCastException.
                StreamResponse streamResponse = (StreamResponse) obj;
                ApiClient apiClient = this.context;
                // Measured from the start time stored on the shared ApiClient, so it counts from
                // the most recently recorded start.
                long lastRequestTime = System.currentTimeMillis() - apiClient.lastRequestTime;
                String strReplace = this.url.replace(AppConstants.baseUrl, "");
                String string = "0";
                JSONObject jSONObject = this.requestBody;
                // moduleId falls back to "0" when the body lacks the key or getString fails; a
                // body {"moduleId":"7"} logs "7", while {} logs "0".
                if (jSONObject.has("moduleId")) {
                    try {
                        string = jSONObject.getString("moduleId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("api_url", strReplace);
                bundle.putLong("time_mills", lastRequestTime);
                bundle.putString("moduleId", string);
                apiClient.analytics.logEvent("response", bundle);
                try {
                    // The dialog closes just before the callback runs, so it is gone whether or
                    // not the callback throws.
                    ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                    this.callback.onResponse(streamResponse);
                    return;
                } catch (Exception e2) {
                    // Any exception from the callback is printed and not passed on, and no error
                    // message is sent in its place.
                    e2.printStackTrace();
                    return;
                }
            default:
                StreamResponse streamResponse2 = (StreamResponse) obj;
                ApiClient apiClient2 = this.context;
                long lastRequestTime2 = System.currentTimeMillis() - apiClient2.lastRequestTime;
                String strReplace2 = this.url.replace(AppConstants.baseUrl, "");
                String string2 = "0";
                JSONObject jSONObject2 = this.requestBody;
                if (jSONObject2.has("moduleId")) {
                    try {
                        string2 = jSONObject2.getString("moduleId");
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("api_url", strReplace2);
                bundle2.putLong("time_mills", lastRequestTime2);
                bundle2.putString("moduleId", string2);
                apiClient2.analytics.logEvent("response", bundle2);
                try {
                    ApiClient.dismissDialog(apiClient2, apiClient2.progressDialog);
                    this.callback.onResponse(streamResponse2);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
        }
    }
}

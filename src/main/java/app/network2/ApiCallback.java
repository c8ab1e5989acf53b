/*
 * Receives the outcome of one API call as both its success and error listener. The client session,
 * URL, request payload, caller callback and a mode are fixed at construction. onResult casts the
 * result to a JSONArray and forwards it to onResponse, which logs a "response" analytics event
 * with the elapsed time, the URL path and the payload's moduleId, dismisses the progress dialog
 * and hands the array to the callback. onRequestError dismisses the dialog and maps the error
 * subtype to a user message. When the error carries an HTTP response, it first posts an error log
 * through ApiClient.startRequest and then reports the message.
 */
package app.network2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import android.os.Bundle;

import app.callback.JsonResponseCallback;
import response.ResponseHandler;
import app.transport.ApiErrorListener;
import app.transport.ApiResponseListener;
import app.transport.AuthFailure;
import app.transport.NetworkFailure;
import app.transport.NoConnectionFailure;
import app.transport.ParseFailure;
import app.transport.PermissionError;
import app.transport.ServerFailure;
import app.transport.TimeoutFailure;

import common.AppConstants;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiCallback implements ApiResponseListener, ApiErrorListener {

    /**
     * Shared client state: read for lastRequestTime, analytics, progressDialog, context, companyId
     * and mobileUserId, and written to responseBody when an error response arrives.
     */
    public final ApiClient session;
    public final String url;
    public final JSONObject payload;

    public final JsonResponseCallback callback;
    /**
     * Chooses the switch branch. onResponse tests for 0 and onRequestError tests for 1; any other
     * value takes the default branch.
     */
    public final int mode;

    public ApiCallback(ApiClient apiClient, JsonResponseCallback callback, String url, JSONObject payload, int type) {

        this.mode = type;
        this.session = apiClient;
        this.callback = callback;
        this.url = url;
        this.payload = payload;
    }

    /**
     * Takes the same values as the first constructor, with the parameters in a different order.
     */
    public ApiCallback(ApiClient session, JSONObject payload, String url, JsonResponseCallback callback, int type) {

        this.mode = type;
        this.session = session;
        this.payload = payload;
        this.url = url;
        this.callback = callback;
    }

    /**
     * Both branches do the same work. The payload must be non-null, because has() is called on it
     * before anything else.
     */
    public final void onResponse(JSONArray response) {
        switch (this.mode) {
            case 0: {
                ApiClient session = this.session;
                // Elapsed time relies on the client having set lastRequestTime when the request
                // started. For example, a start at 1000 ms and a response at 1450 ms log
                // time_mills = 450.
                long timeTaken = System.currentTimeMillis() - session.lastRequestTime;
                JSONObject payload = this.payload;
                // Stays "0" when the payload has no moduleId or getString fails on it.
                String moduleId = "0";
                if (payload.has("moduleId")) {
                    try {
                        moduleId = payload.getString("moduleId");
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                // Only the part of the URL after AppConstants.baseUrl is logged; a URL that does
                // not contain the base is logged whole.
                String apiUrl = this.url.replace(AppConstants.baseUrl, "");
                Bundle bundle = new Bundle();
                bundle.putString("api_url", apiUrl);
                bundle.putLong("time_mills", timeTaken);
                bundle.putString("moduleId", moduleId);
                session.analytics.logEvent("response", bundle);
                try {
                    // The dialog is dismissed before the callback runs. A JSONException from the
                    // callback is printed and reported through onError.
                    ApiClient.dismissDialog(session, session.progressDialog);
                    this.callback.onSuccess(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.callback.onError("Data not received from server \u2013 please try again.", "Network Error");
                }
                break;
            }
            // Every mode other than 0 lands here and repeats case 0 step for step.
            default: {
                ApiClient apiClient = this.session;
                long responseTime = System.currentTimeMillis() - apiClient.lastRequestTime;
                JSONObject requestPayload = this.payload;
                String moduleId = "0";
                if (requestPayload.has("moduleId")) {
                    try {
                        moduleId = requestPayload.getString("moduleId");
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                String apiUrl = this.url.replace(AppConstants.baseUrl, "");
                Bundle bundle = new Bundle();
                bundle.putString("api_url", apiUrl);
                bundle.putLong("time_mills", responseTime);
                bundle.putString("moduleId", moduleId);
                apiClient.analytics.logEvent("response", bundle);
                try {
                    ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                    this.callback.onSuccess(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.callback.onError("Data not received from server \u2013 please try again.", "Network Error");
                }
            }
        }
    }

    @Override
    public final void onRequestError(PermissionError volleyError) {
        switch (mode) {
            case 1:
                JSONObject payload = this.payload;
                String url = this.url;
                ApiClient session = this.session;
                JsonResponseCallback callback = this.callback;
                // The dialog is dismissed before any message or log request, whatever kind of
                // error arrived.
                ApiClient.dismissDialog(session, session.progressDialog);
                boolean timeout = volleyError instanceof TimeoutFailure;
                if (volleyError != null && volleyError.response != null) {
                    // Reported together with the error log below.
                } else if (timeout || (volleyError instanceof NoConnectionFailure)) {

                    // Without a response, a timeout reports a message, while a connection failure
                    // only shows the security alert and does not call onError. A null error or an
                    // unlisted subtype matches no branch, so the callback is not called from this
                    // chain.
                    if (timeout) {

                        callback.onError("Response timed out \u2013 please try again.", "Network Error");
                    } else if (volleyError instanceof NoConnectionFailure) {

                        ApiClient.showSecurityAlert(session, session.context);
                    }
                } else if (volleyError instanceof AuthFailure) {


                    callback.onError("Authorization failed \u2013 please try again.", "Network Error");
                } else if (volleyError instanceof ServerFailure) {

                    callback.onError("Server not responding \u2013 please try again.", "Server Error");
                } else if (volleyError instanceof NetworkFailure) {

                    callback.onError("Network error \u2013 please try again.", "Network error");
                } else if (volleyError instanceof ParseFailure) {

                    callback.onError("Data not received from server \u2013 please try again.", "Network Error");
                }
                if (volleyError != null && volleyError.response != null) {
                    String.valueOf(volleyError.response.statusCode);
                    // The error body is decoded as UTF-8 and kept in session.responseBody; it is
                    // then sent as errMessage in the log payload.
                    session.responseBody = new String(volleyError.response.data, StandardCharsets.UTF_8);
                    String errorUrl = AppConstants.baseUrl + AppConstants.errorLogPath;
                    JSONObject errorData = new JSONObject();
                    try {
                        // All keys are added in one try, so a JSONException skips every key after
                        // the failing one. On a fresh object each key appears once, so accumulate
                        // stores a plain value.
                        errorData.accumulate("companyId", session.companyId);
                        errorData.accumulate("userCode", session.mobileUserId);
                        errorData.accumulate("errMessage", session.responseBody);
                        errorData.accumulate("apiURL", url);
                        errorData.accumulate("jsonRequest", NetWorkRequest.requestForLog(payload));
                        errorData.accumulate("OS", "Android");
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                    // The error-log request is sent before the user sees a message. Its result
                    // goes to a ResponseHandler built with code 13 and this instance.
                    ApiClient.startRequest(session, errorUrl, errorData, new ResponseHandler(13, this));
                    // Response-bearing errors get their message here. In this mode, a
                    // NoConnectionFailure both reports "Poor Network Connection" and shows the
                    // security alert.
                    if (volleyError instanceof TimeoutFailure) {
                        callback.onError("Response timed out \u2013 please try again.", "Network Error");
                    } else if (volleyError instanceof NoConnectionFailure) {
                        callback.onError("Your data connection is too slow \u2013 please try again when you have a better network connection",
                                "Poor Network Connection");
                        ApiClient.showSecurityAlert(session, session.context);
                    } else if (volleyError instanceof AuthFailure) {
                        callback.onError("Authorization failed \u2013 please try again.", "Network Error");
                    } else if (volleyError instanceof ServerFailure) {
                        callback.onError("Server not responding \u2013 please try again.", "Server Error");
                    } else if (volleyError instanceof NetworkFailure) {
                        callback.onError("Network error \u2013 please try again.", "Network error");
                    } else if (volleyError instanceof ParseFailure) {
                        callback.onError("Data not received from server \u2013 please try again.", "Network Error");
                    }
                }
                break;
            // Matches case 1 except that the log handler code is 15 and a response-bearing
            // NoConnectionFailure shows no security alert.
            default:
                JSONObject payload2 = this.payload;
                String url2 = this.url;
                ApiClient session2 = this.session;
                JsonResponseCallback callback2 = this.callback;
                ApiClient.dismissDialog(session2, session2.progressDialog);
                boolean timeout2 = volleyError instanceof TimeoutFailure;
                if (volleyError != null && volleyError.response != null) {
                    // Reported together with the error log below.
                } else if (timeout2 || (volleyError instanceof NoConnectionFailure)) {


                    if (timeout2) {
                        callback2.onError("Response timed out \u2013 please try again.", "Network Error");
                    } else if (volleyError instanceof NoConnectionFailure) {
                        ApiClient.showSecurityAlert(session2, session2.context);
                    }
                } else if (volleyError instanceof AuthFailure) {

                    callback2.onError("Authorization failed \u2013 please try again.", "Network Error");
                } else if (volleyError instanceof ServerFailure) {

                    callback2.onError("Server not responding \u2013 please try again.", "Server Error");
                } else if (volleyError instanceof NetworkFailure) {
                    callback2.onError("Network error \u2013 please try again.", "Network error");
                } else if (volleyError instanceof ParseFailure) {
                    callback2.onError("Data not received from server \u2013 please try again.", "Network Error");
                }
                if (volleyError != null && volleyError.response != null) {
                    String.valueOf(volleyError.response.statusCode);
                    session2.responseBody = new String(volleyError.response.data, StandardCharsets.UTF_8);
                    String errorUrl = AppConstants.baseUrl + AppConstants.errorLogPath;
                    JSONObject errorData = new JSONObject();
                    try {
                        errorData.accumulate("companyId", session2.companyId);
                        errorData.accumulate("userCode", session2.mobileUserId);
                        errorData.accumulate("errMessage", session2.responseBody);
                        errorData.accumulate("apiURL", url2);
                        errorData.accumulate("jsonRequest", NetWorkRequest.requestForLog(payload2));
                        errorData.accumulate("OS", "Android");
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                    ApiClient.startRequest(session2, errorUrl, errorData, new ResponseHandler(15, this));
                    if (volleyError instanceof TimeoutFailure) {
                        callback2.onError("Response timed out \u2013 please try again.", "Network Error");
                    } else if (volleyError instanceof NoConnectionFailure) {
                        callback2.onError("Your data connection is too slow \u2013 please try again when you have a better network connection",
                                "Poor Network Connection");
                    } else if (volleyError instanceof AuthFailure) {
                        callback2.onError("Authorization failed \u2013 please try again.", "Network Error");
                    } else if (volleyError instanceof ServerFailure) {
                        callback2.onError("Server not responding \u2013 please try again.", "Server Error");
                    } else if (volleyError instanceof NetworkFailure) {
                        callback2.onError("Network error \u2013 please try again.", "Network error");
                    } else if (volleyError instanceof ParseFailure) {
                        callback2.onError("Data not received from server \u2013 please try again.", "Network Error");
                    }
                }

        }

    }

    @Override
    public final void onResult(Object object) {
        switch (this.mode) {
            case 0:
                onResponse((JSONArray) object);
                return;
            default:
                onResponse((JSONArray) object);
                return;
        }
    }


}

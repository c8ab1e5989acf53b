/*
 * Turns the outcome of one API call into listener callbacks, and the kind field picks small
 * variations between cases. A reply enters deliverResponse, which casts it to JSONObject and
 * passes it to handleResponse. handleResponse logs a "response" analytics event on the owner with
 * the path, the elapsed time and the moduleId, then for most kinds closes the owner's progress
 * dialog and calls listener.onResponse. A failure enters handleError, which maps the error type to
 * a message. When the error carries a network response, handleError stores the decoded body in
 * owner.responseBody and posts it to the error-log endpoint before it reports to the listener.
 */
package app.network2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import app.errors.ApiEvents;
import response.ResponseHandler;

/** Delivers API responses and errors to the listener. */
public final class ApiCallback2 implements ApiEvents.ApiResponseListener, ApiEvents.ErrorListener {

    /** Selects which variant of response and error handling applies. */
    public final int kind;
    /**
     * ApiClient that supplies progressDialog, analytics, lastRequestTime, context, companyId and
     * mobileUserId. Each error that carries a network response overwrites its responseBody.
     */
    public final ApiClient owner;
    /**
     * Receives every onError and onResponse call. During error handling it is called once for
     * one failure.
     */
    public final selectedValues.ResponseListener2 listener;
    /**
     * Full address of the call. handleResponse strips AppConstants.baseUrl from it for analytics,
     * and handleError sends it unchanged as apiURL in the error log.
     */
    public final String url;
    /**
     * Body sent with the call. If it has a moduleId, that value tags the analytics event, and
     * requestForLog turns it into the jsonRequest field of the error log. handleResponse calls
     * has() on it, so it must be non-null by then.
     */
    public final JSONObject request;

    /**
     * Stores the arguments as given. A kind with no case of its own in a switch takes that
     * switch's default branch.
     */
    public ApiCallback2(ApiClient owner, selectedValues.ResponseListener2 listener, String url, JSONObject request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
        this.url = url;
        this.request = request;
    }

    /**
     * Fixes kind at 3, which handleResponse treats as case 3 and handleError as its default case.
     * The ResponseHandler is stored in the listener field, so it must be a ResponseListener2.
     */
    public ApiCallback2(ApiClient owner, String url, JSONObject request, ResponseHandler listener) {
        this.kind = 3;
        this.owner = owner;
        this.url = url;
        this.request = request;
        this.listener = listener;
    }

    /**
     * Gives the same result as the first constructor for the same values; only the parameter order
     * differs.
     */
    public ApiCallback2(ApiClient owner, JSONObject request, String url, selectedValues.ResponseListener2 listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
        this.url = url;
        this.listener = listener;
    }

    /**
     * Reports a failed call. Each kind first maps the error type to a message, and the first type
     * that matches in the order tested wins. If the error carries a network response, it then
     * posts the body to the error-log endpoint; every kind reports it there instead
     * of in the first pass, so the listener gets onError once for one failure. An error of none of
     * the tested types gets no onError.
     */
    @Override
    public final void handleError(ApiEvents.PermissionError volleyError) {
        // Any kind other than 1, 4 or 6 takes the default branch, including kind 3 from the second
        // constructor. Each case is a first pass for errors without a network response, followed
        // by a log-and-report block for errors with one.
        switch (this.kind) {
            case 1:
                // The owner's dialog is closed before any listener call or security alert is made.
                ApiClient apiClient = this.owner;
                ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                // Case 1 reads networkResponse without a null test, so it needs a non-null error;
                // cases 4, 6 and default accept null.
                ApiEvents.NetworkResponse networkResponse = volleyError.networkResponse;
                String.valueOf(volleyError.getMessage());
                if (networkResponse != null) {
                    // Reported after the error log request below.
                } else if (!(volleyError instanceof ApiEvents.TimeoutError) && !(volleyError instanceof ApiEvents.SecurityError)) {
                    // Reached only for an error that is neither a TimeoutError nor a
                    // SecurityError. The four types are tried in order, and an error that matches
                    // none of them produces no callback.
                    if (volleyError instanceof ApiEvents.AuthError) {
                        selectedValues.ResponseListener2 responseListener = this.listener;
                        // The title differs by type: "Server Error" for ServerError, "Network
                        // error" with a lower-case e for NetworkError, and "Network Error" for the
                        // other types.
                        StringBuilder sb = new StringBuilder("Authorization failed – please try again.");
                        sb.append("");
                        responseListener.onError(sb.toString(), "Network Error");
                    } else if (volleyError instanceof ApiEvents.ServerError) {
                        selectedValues.ResponseListener2 responseListener2 = this.listener;
                        StringBuilder sb2 = new StringBuilder("Server not responding – please try again.");
                        sb2.append("");
                        responseListener2.onError(sb2.toString(), "Server Error");
                    } else if (volleyError instanceof ApiEvents.NetworkError) {
                        selectedValues.ResponseListener2 responseListener3 = this.listener;
                        StringBuilder sb3 = new StringBuilder("Network error – please try again.");
                        sb3.append("");
                        responseListener3.onError(sb3.toString(), "Network error");
                    } else if (volleyError instanceof ApiEvents.ParseError) {
                        selectedValues.ResponseListener2 responseListener4 = this.listener;
                        StringBuilder sb4 = new StringBuilder("Data not received from server – please try again.");
                        sb4.append("");
                        responseListener4.onError(sb4.toString(), "Network Error");
                    }
                } else if (volleyError instanceof ApiEvents.TimeoutError) {
                    // A timeout without a response is reported here, once, under the title Network
                    // Error.
                    selectedValues.ResponseListener2 responseListener5 = this.listener;
                    StringBuilder sb5 = new StringBuilder("Response timed out – please try again.");
                    sb5.append("");
                    responseListener5.onError(sb5.toString(), "Network Error");
                } else if (volleyError instanceof ApiEvents.SecurityError) {
                    // A SecurityError without a response raises only the owner's security alert;
                    // the listener gets no onError for it.
                    apiClient = this.owner;
                    ApiClient.showSecurityAlert(apiClient, apiClient.context);
                }
                // Only errors that carry a network response are logged and reported here. Others
                // stop after the first message.
                if (networkResponse != null) {
                    String.valueOf(networkResponse.statusCode);
                    ApiClient apiClient2 = this.owner;
                    // The raw body bytes are decoded as UTF-8 and kept on the owner, replacing the
                    // body of any earlier error. The same text becomes errMessage below.
                    apiClient2.responseBody = new String(networkResponse.data, StandardCharsets.UTF_8);
                    // The log goes to one fixed endpoint built from the base URL and the error-log
                    // path, whatever url failed.
                    String jSONUrl = AppConstants.baseUrl + AppConstants.errorLogPath;
                    JSONObject jSONRequest = new JSONObject();
                    // A fresh object gets one value per key from accumulate. If a call throws, the
                    // keys after it are skipped, and the partial object is still sent.
                    try {
                        jSONRequest.accumulate("companyId", apiClient2.companyId);
                        jSONRequest.accumulate("userCode", apiClient2.mobileUserId);
                        jSONRequest.accumulate("errMessage", apiClient2.responseBody);
                        jSONRequest.accumulate("apiURL", this.url);
                        // The logged request is whatever requestForLog returns for this.request.
                        jSONRequest.accumulate("jsonRequest", NetWorkRequest.requestForLog(this.request));
                        jSONRequest.accumulate("OS", "Android");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The log request is issued before the listener hears of the error.
                    ApiClient.startRequest(this.owner, jSONUrl, jSONRequest, new ResponseHandler(14, this));
                    // The report uses the same messages as the first pass. A security error gets a
                    // Poor Network Connection onError here, followed by the alert.
                    if (volleyError instanceof ApiEvents.TimeoutError) {
                        this.listener.onError("Response timed out – please try again.", "Network Error");
                    } else if (!(volleyError instanceof ApiEvents.SecurityError)) {
                        // Example: a ServerError that carries a response skips the first pass. Its
                        // body is logged, and the listener then gets onError with "Server not
                        // responding – please try again." and "Server Error" from the branch
                        // below.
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
                        this.listener.onError("Your data connection is too slow – please try again when you have a better network connection", "Poor Network Connection");
                        apiClient = this.owner;
                        ApiClient.showSecurityAlert(apiClient, apiClient.context);
                    }
                }
                // Each case returns at its end so that the next case's code never runs.
                return;
            case 4:
                // Works like case 1, but every read of networkResponse is guarded. A null error
                // therefore only closes the dialog: it matches none of the instanceof tests and
                // skips the log block.
                ApiClient apiClient3 = this.owner;
                ApiClient.dismissDialog(apiClient3, apiClient3.progressDialog);
                // The first pass runs only when this test fails, which is the exact opposite of
                // the log block's condition. That is why one failure yields one onError.
                if (volleyError != null && volleyError.networkResponse != null) {
                    // Reported after the error log request below.
                } else if (!(volleyError instanceof ApiEvents.TimeoutError) && !(volleyError instanceof ApiEvents.SecurityError)) {
                    if (volleyError instanceof ApiEvents.AuthError) {
                        selectedValues.ResponseListener2 responseListener6 = this.listener;
                        StringBuilder sb6 = new StringBuilder("Authorization failed – please try again.");
                        sb6.append("");
                        responseListener6.onError(sb6.toString(), "Network Error");
                    } else if (volleyError instanceof ApiEvents.ServerError) {
                        selectedValues.ResponseListener2 responseListener7 = this.listener;
                        StringBuilder sb7 = new StringBuilder("Server not responding – please try again.");
                        sb7.append("");
                        responseListener7.onError(sb7.toString(), "Server Error");
                    } else if (volleyError instanceof ApiEvents.NetworkError) {
                        selectedValues.ResponseListener2 responseListener8 = this.listener;
                        StringBuilder sb8 = new StringBuilder("Network error – please try again.");
                        sb8.append("");
                        responseListener8.onError(sb8.toString(), "Network error");
                    } else if (volleyError instanceof ApiEvents.ParseError) {
                        selectedValues.ResponseListener2 responseListener9 = this.listener;
                        StringBuilder sb9 = new StringBuilder("Data not received from server – please try again.");
                        sb9.append("");
                        responseListener9.onError(sb9.toString(), "Network Error");
                    }
                } else if (volleyError instanceof ApiEvents.TimeoutError) {
                    // A timeout without a response gets the same message and title as in case 1.
                    selectedValues.ResponseListener2 responseListener10 = this.listener;
                    StringBuilder sb10 = new StringBuilder("Response timed out – please try again.");
                    sb10.append("");
                    responseListener10.onError(sb10.toString(), "Network Error");
                } else if (volleyError instanceof ApiEvents.SecurityError) {
                    // As in case 1, a SecurityError without a response raises only the alert.
                    apiClient3 = this.owner;
                    ApiClient.showSecurityAlert(apiClient3, apiClient3.context);
                }
                // Runs only for a non-null error that has a network response.
                if (volleyError != null) {
                    ApiEvents.NetworkResponse networkResponse2 = volleyError.networkResponse;
                    if (networkResponse2 != null) {
                        String.valueOf(networkResponse2.statusCode);
                        ApiClient apiClient4 = this.owner;
                        // The decoded body replaces owner.responseBody, as in case 1.
                        apiClient4.responseBody = new String(networkResponse2.data, StandardCharsets.UTF_8);
                        String jSONUrl2 = AppConstants.baseUrl + AppConstants.errorLogPath;
                        JSONObject jSONRequest2 = new JSONObject();
                        try {
                            jSONRequest2.accumulate("companyId", apiClient4.companyId);
                            jSONRequest2.accumulate("userCode", apiClient4.mobileUserId);
                            jSONRequest2.accumulate("errMessage", apiClient4.responseBody);
                            jSONRequest2.accumulate("apiURL", this.url);
                            jSONRequest2.accumulate("jsonRequest", NetWorkRequest.requestForLog(this.request));
                            jSONRequest2.accumulate("OS", "Android");
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        ApiClient.startRequest(this.owner, jSONUrl2, jSONRequest2, new ResponseHandler(16, this));
                        if (volleyError instanceof ApiEvents.TimeoutError) {
                            // The message mapping is the same as in the first pass. The only
                            // difference is that a SecurityError here gets the Poor Network
                            // Connection message before the alert.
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
                            this.listener.onError("Your data connection is too slow – please try again when you have a better network connection", "Poor Network Connection");
                            apiClient3 = this.owner;
                            ApiClient.showSecurityAlert(apiClient3, apiClient3.context);
                        }
                    }
                }
                // Returns so that case 6 is not run.
                return;
            case 6:
                // Case 6 matches case 4 except that it never closes the progress dialog on error.
                if (volleyError != null && volleyError.networkResponse != null) {
                    // Reported after the error log request below.
                } else if (!(volleyError instanceof ApiEvents.TimeoutError) && !(volleyError instanceof ApiEvents.SecurityError)) {
                    if (volleyError instanceof ApiEvents.AuthError) {
                        selectedValues.ResponseListener2 responseListener11 = this.listener;
                        StringBuilder sb11 = new StringBuilder("Authorization failed – please try again.");
                        sb11.append("");
                        responseListener11.onError(sb11.toString(), "Network Error");
                    } else if (volleyError instanceof ApiEvents.ServerError) {
                        selectedValues.ResponseListener2 responseListener12 = this.listener;
                        StringBuilder sb12 = new StringBuilder("Server not responding – please try again.");
                        sb12.append("");
                        responseListener12.onError(sb12.toString(), "Server Error");
                    } else if (volleyError instanceof ApiEvents.NetworkError) {
                        selectedValues.ResponseListener2 responseListener13 = this.listener;
                        StringBuilder sb13 = new StringBuilder("Network error – please try again.");
                        sb13.append("");
                        responseListener13.onError(sb13.toString(), "Network error");
                    } else if (volleyError instanceof ApiEvents.ParseError) {
                        selectedValues.ResponseListener2 responseListener14 = this.listener;
                        StringBuilder sb14 = new StringBuilder("Data not received from server – please try again.");
                        sb14.append("");
                        responseListener14.onError(sb14.toString(), "Network Error");
                    }
                } else if (volleyError instanceof ApiEvents.TimeoutError) {
                    // A timeout without a response is reported once, with the title Network Error.
                    selectedValues.ResponseListener2 responseListener15 = this.listener;
                    StringBuilder sb15 = new StringBuilder("Response timed out – please try again.");
                    sb15.append("");
                    responseListener15.onError(sb15.toString(), "Network Error");
                } else if (volleyError instanceof ApiEvents.SecurityError) {
                    // Without a response, a SecurityError raises only the alert here as well.
                    ApiClient apiClient5 = this.owner;
                    ApiClient.showSecurityAlert(apiClient5, apiClient5.context);
                }
                // A null error skips this block, so in case 6 it causes no visible effect at all.
                if (volleyError != null) {
                    ApiEvents.NetworkResponse networkResponse3 = volleyError.networkResponse;
                    if (networkResponse3 != null) {
                        String.valueOf(networkResponse3.statusCode);
                        ApiClient apiClient6 = this.owner;
                        // The body is decoded as UTF-8 and stored on the owner for errMessage
                        // below.
                        apiClient6.responseBody = new String(networkResponse3.data, StandardCharsets.UTF_8);
                        String jSONUrl3 = AppConstants.baseUrl + AppConstants.errorLogPath;
                        JSONObject jSONRequest3 = new JSONObject();
                        try {
                            jSONRequest3.accumulate("companyId", apiClient6.companyId);
                            jSONRequest3.accumulate("userCode", apiClient6.mobileUserId);
                            jSONRequest3.accumulate("errMessage", apiClient6.responseBody);
                            jSONRequest3.accumulate("apiURL", this.url);
                            jSONRequest3.accumulate("jsonRequest", NetWorkRequest.requestForLog(this.request));
                            jSONRequest3.accumulate("OS", "Android");
                        } catch (JSONException e3) {
                            e3.printStackTrace();
                        }
                        ApiClient.startRequest(this.owner, jSONUrl3, jSONRequest3, new ResponseHandler(20, this));
                        if (volleyError instanceof ApiEvents.TimeoutError) {
                            // The report after the log request follows the same order of type
                            // tests as cases 1 and 4.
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
                            this.listener.onError("Your data connection is too slow – please try again when you have a better network connection", "Poor Network Connection");
                            ApiClient apiClient7 = this.owner;
                            ApiClient.showSecurityAlert(apiClient7, apiClient7.context);
                        }
                    }
                }
                // Returns so that the default branch is not run.
                return;
            default:
                // Used for kinds 0, 2, 3 and 5 and for any other value not handled above; it
                // behaves like case 4.
                ApiClient apiClient8 = this.owner;
                ApiClient.dismissDialog(apiClient8, apiClient8.progressDialog);
                // Worked case: a TimeoutError without a response fails this test, reaches the
                // timeout branch below, and its single onError comes from there.
                if (volleyError != null && volleyError.networkResponse != null) {
                    // Reported after the error log request below.
                } else if (!(volleyError instanceof ApiEvents.TimeoutError) && !(volleyError instanceof ApiEvents.SecurityError)) {
                    if (volleyError instanceof ApiEvents.AuthError) {
                        selectedValues.ResponseListener2 responseListener16 = this.listener;
                        StringBuilder sb16 = new StringBuilder("Authorization failed – please try again.");
                        sb16.append("");
                        responseListener16.onError(sb16.toString(), "Network Error");
                    } else if (volleyError instanceof ApiEvents.ServerError) {
                        selectedValues.ResponseListener2 responseListener17 = this.listener;
                        StringBuilder sb17 = new StringBuilder("Server not responding – please try again.");
                        sb17.append("");
                        responseListener17.onError(sb17.toString(), "Server Error");
                    } else if (volleyError instanceof ApiEvents.NetworkError) {
                        selectedValues.ResponseListener2 responseListener18 = this.listener;
                        StringBuilder sb18 = new StringBuilder("Network error – please try again.");
                        sb18.append("");
                        responseListener18.onError(sb18.toString(), "Network error");
                    } else if (volleyError instanceof ApiEvents.ParseError) {
                        selectedValues.ResponseListener2 responseListener19 = this.listener;
                        StringBuilder sb19 = new StringBuilder("Data not received from server – please try again.");
                        sb19.append("");
                        responseListener19.onError(sb19.toString(), "Network Error");
                    }
                } else if (volleyError instanceof ApiEvents.TimeoutError) {
                    // A timeout without a response is reported here under the title Network Error.
                    selectedValues.ResponseListener2 responseListener20 = this.listener;
                    StringBuilder sb20 = new StringBuilder("Response timed out – please try again.");
                    sb20.append("");
                    responseListener20.onError(sb20.toString(), "Network Error");
                } else if (volleyError instanceof ApiEvents.SecurityError) {
                    // Without a response, a SecurityError only raises the alert.
                    apiClient8 = this.owner;
                    ApiClient.showSecurityAlert(apiClient8, apiClient8.context);
                }
                // For a null error this block is skipped as well, so only the dialog is closed.
                if (volleyError != null) {
                    ApiEvents.NetworkResponse networkResponse4 = volleyError.networkResponse;
                    if (networkResponse4 != null) {
                        String.valueOf(networkResponse4.statusCode);
                        ApiClient apiClient9 = this.owner;
                        // The body is decoded as UTF-8 and replaces the owner's responseBody.
                        apiClient9.responseBody = new String(networkResponse4.data, StandardCharsets.UTF_8);
                        String jSONUrl4 = AppConstants.baseUrl + AppConstants.errorLogPath;
                        JSONObject jSONRequest4 = new JSONObject();
                        try {
                            jSONRequest4.accumulate("companyId", apiClient9.companyId);
                            jSONRequest4.accumulate("userCode", apiClient9.mobileUserId);
                            jSONRequest4.accumulate("errMessage", apiClient9.responseBody);
                            jSONRequest4.accumulate("apiURL", this.url);
                            jSONRequest4.accumulate("jsonRequest", NetWorkRequest.requestForLog(this.request));
                            jSONRequest4.accumulate("OS", "Android");
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                        }
                        ApiClient.startRequest(this.owner, jSONUrl4, jSONRequest4, new ResponseHandler(22, this));
                        // A TimeoutError that carries a response is reported only here, after its
                        // body has been logged.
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
                            this.listener.onError("Your data connection is too slow – please try again when you have a better network connection", "Poor Network Connection");
                            apiClient8 = this.owner;
                            ApiClient.showSecurityAlert(apiClient8, apiClient8.context);
                        }
                    }
                }
                // Ends error handling for the default kinds.
                return;
        }
    }

    /**
     * Every kind casts the reply to JSONObject and hands it to handleResponse, so the kinds differ
     * only there. A reply of another type throws ClassCastException here, before any analytics or
     * callback.
     */
    @Override
    public final void deliverResponse(Object jSONObject) {
        switch (this.kind) {
            case 0:
                handleResponse((JSONObject) jSONObject);
                return;
            case 2:
                handleResponse((JSONObject) jSONObject);
                return;
            case 3:
                handleResponse((JSONObject) jSONObject);
                return;
            case 5:
                handleResponse((JSONObject) jSONObject);
                return;
            default:
                handleResponse((JSONObject) jSONObject);
                return;
        }
    }

    /**
     * Logs the analytics event, then delivers the reply. Kind 5 leaves the owner's progress dialog
     * open; every other kind closes it just before onResponse.
     */
    public final void handleResponse(JSONObject jSONObject) {
        switch (this.kind) {
            case 0:
                // moduleId defaults to "0" when the request has none or when getString throws.
                String obj = "0";
                // The time elapsed since owner.lastRequestTime. For example, a lastRequestTime of
                // 1000 and a current time of 1350 give 350 ms.
                long jCurrentTimeMillis = System.currentTimeMillis() - this.owner.lastRequestTime;
                if (this.request.has("moduleId")) {
                    try {
                        obj = this.request.getString("moduleId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                String str = AppConstants.baseUrl;
                // replace removes every occurrence of the base URL, so a url of baseUrl plus
                // "login/check" is logged as "login/check". A url without the base URL is logged
                // whole.
                String strReplace = this.url.replace(str, "");
                Bundle bundle = new Bundle();
                bundle.putString("api_url", strReplace);
                bundle.putLong("time_mills", jCurrentTimeMillis);
                bundle.putString("moduleId", obj);
                // The event is logged before the dialog is closed and before onResponse is called,
                // so it is recorded even if the listener then throws.
                this.owner.analytics.logEvent("response", bundle);
                try {
                    ApiClient apiClient = this.owner;
                    // A JSONException from this block is printed and swallowed, so the caller
                    // returns normally. If onResponse threw it, the dialog has already been
                    // closed.
                    ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                    this.listener.onResponse(jSONObject);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                return;
            // Case 2 does exactly what case 0 does.
            case 2:
                String obj2 = "0";
                long jCurrentTimeMillis2 = System.currentTimeMillis() - this.owner.lastRequestTime;
                if (this.request.has("moduleId")) {
                    try {
                        obj2 = this.request.getString("moduleId");
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                }
                String str2 = AppConstants.baseUrl;
                String strReplace2 = this.url.replace(str2, "");
                Bundle bundle2 = new Bundle();
                bundle2.putString("api_url", strReplace2);
                bundle2.putLong("time_mills", jCurrentTimeMillis2);
                bundle2.putString("moduleId", obj2);
                this.owner.analytics.logEvent("response", bundle2);
                try {
                    ApiClient apiClient = this.owner;
                    ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                    this.listener.onResponse(jSONObject);
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                return;
            case 3:
                // The same steps as case 0, except that the path is computed before moduleId is
                // read. The logged event is unchanged.
                long jCurrentTimeMillis3 = System.currentTimeMillis() - this.owner.lastRequestTime;
                String str3 = AppConstants.baseUrl;
                String strReplace3 = this.url.replace(str3, "");
                String str4 = "0";
                if (this.request.has("moduleId")) {
                    try {
                        str4 = this.request.getString("moduleId");
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                    }
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("api_url", strReplace3);
                bundle3.putLong("time_mills", jCurrentTimeMillis3);
                bundle3.putString("moduleId", str4);
                this.owner.analytics.logEvent("response", bundle3);
                try {
                    ApiClient apiClient = this.owner;
                    ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                    this.listener.onResponse(jSONObject);
                } catch (JSONException e4) {
                    e4.printStackTrace();
                }
                return;
            case 5:
                // Case 5 logs the same event but calls onResponse without closing the owner's
                // progress dialog.
                String obj3 = "0";
                long jCurrentTimeMillis4 = System.currentTimeMillis() - this.owner.lastRequestTime;
                if (this.request.has("moduleId")) {
                    try {
                        obj3 = this.request.getString("moduleId");
                    } catch (JSONException e4) {
                        e4.printStackTrace();
                    }
                }
                String str5 = AppConstants.baseUrl;
                String strReplace4 = this.url.replace(str5, "");
                Bundle bundle4 = new Bundle();
                bundle4.putString("api_url", strReplace4);
                bundle4.putLong("time_mills", jCurrentTimeMillis4);
                bundle4.putString("moduleId", obj3);
                this.owner.analytics.logEvent("response", bundle4);
                try {
                    // A JSONException from the listener is printed and swallowed here as well.
                    this.listener.onResponse(jSONObject);
                } catch (JSONException e5) {
                    e5.printStackTrace();
                }
                return;
            default:
                // Kinds 1, 4 and 6 and any other value end up here and behave like case 0.
                String obj4 = "0";
                long jCurrentTimeMillis5 = System.currentTimeMillis() - this.owner.lastRequestTime;
                if (this.request.has("moduleId")) {
                    try {
                        obj4 = this.request.getString("moduleId");
                    } catch (JSONException e5) {
                        e5.printStackTrace();
                    }
                }
                String str6 = AppConstants.baseUrl;
                String strReplace5 = this.url.replace(str6, "");
                Bundle bundle5 = new Bundle();
                bundle5.putString("api_url", strReplace5);
                bundle5.putLong("time_mills", jCurrentTimeMillis5);
                bundle5.putString("moduleId", obj4);
                // Logged before the dialog is closed and the listener runs.
                this.owner.analytics.logEvent("response", bundle5);
                try {
                    ApiClient apiClient = this.owner;
                    ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                    // The dialog is closed first, so it stays closed even if onResponse throws.
                    this.listener.onResponse(jSONObject);
                } catch (JSONException e6) {
                    e6.printStackTrace();
                }
                return;
        }
    }
}

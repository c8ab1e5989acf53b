/*
 * Handles every failed request of NetWorkRequest in one place. It always dismisses the progress
 * dialog first, then picks a message pair from the client's texts by Volley error type and passes
 * it to the BiConsumer. When a url was given and the server sent a response body, it first stores
 * that body on the client, posts it with the request to the error-log endpoint (shown as a toast),
 * and only then tells the listener.
 */
package app.core.common.lib.network;

import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.common.lib.callback.NetworkCallback;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/**
 * The error listener of NetWorkRequest's requests. It closes the progress dialog and tells the
 * listener what went wrong (a missing connection shows the security alert instead). When url and
 * body are given and the server answered, the failure is also posted to the server's error log
 * and reported there instead, so the listener hears of it once.
 */
public class NetworkCallbackErrorListener implements Response.ErrorListener {
    public final NetWorkRequest request;
    /**
     * Receives a message and a title. Subclasses bind a callback's onError here.
     */
    public final BiConsumer<String, String> listener;
    public final String url;
    public final JSONObject body;

    /**
     * Passes no url or body, so failures through this constructor are never posted to the error
     * log.
     */
    public NetworkCallbackErrorListener(NetWorkRequest request, NetworkCallback listener) {
        this(request, listener::onError, null, null);
    }

    public NetworkCallbackErrorListener(NetWorkRequest request, BiConsumer<String, String> listener, String url, JSONObject body) {
        this.request = request;
        this.listener = listener;
        this.url = url;
        this.body = body;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetWorkRequest r = this.request;
        if (r.progressDialog != null) {
            r.progressDialog.dismiss();
        }
        // This condition must match the early return below exactly, so that each error reaches the
        // listener once. A null error skips both branches and reaches report, which calls nothing.
        if (url != null && error != null && error.networkResponse != null) {
            // Reported after the error log request below.
        } else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            if (error instanceof TimeoutError) {
                listener.accept(r.timeoutMessage, r.timeoutTitle);
            } else {
                // A missing connection only shows the security alert here; the listener gets no
                // call.
                NetWorkRequest.showSecurityAlert(r, r.context);
            }
        } else {
            report(error);
        }
        if (url == null || error == null || error.networkResponse == null) {
            return;
        }
        // Stores the raw response body on the shared client, so it is available after this call
        // returns.
        r.errorResponse = new String(error.networkResponse.data, StandardCharsets.UTF_8);
        JSONObject logJson = new JSONObject();
        // accumulate on a new object acts like put, since no key repeats.
        try {
            logJson.accumulate("companyId", r.companyId);
            logJson.accumulate("userCode", r.mobileUserId);
            logJson.accumulate("errMessage", r.errorResponse);
            logJson.accumulate("apiURL", url);
            logJson.accumulate("jsonRequest", NetWorkRequest.requestForLog(body));
            logJson.accumulate("OS", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetWorkRequest.sendJsonRequestWithProgress(r, AppConstants.baseUrl + AppConstants.errorLogPath, logJson,
                "Error Message...", new NetworkCallback() {
                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        // getString throws if the log reply has no responseMessage, so no toast is
                        // shown in that case.
                        Toast.makeText(r.context, response.getString("responseMessage"), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(String message, String title) {
                        Toast.makeText(r.context, message, Toast.LENGTH_LONG).show();
                    }
                });
        // Example: a ServerError with a response body and a url is logged first and then reported
        // as serverNotRespondingMessage. A NoConnectionError gets the slow-connection text and the
        // security alert.
        if (error instanceof TimeoutError) {
            listener.accept(r.timeoutMessage, r.timeoutTitle);
        } else if (error instanceof NoConnectionError) {
            listener.accept(r.slowConnectionMessage, r.poorNetworkTitle);
            NetWorkRequest.showSecurityAlert(r, r.context);
        } else {
            report(error);
        }
    }

    /** Tells the listener about an authorization, server, network or parse failure. */
    private void report(VolleyError error) {
        NetWorkRequest r = this.request;
        // NoConnectionError is a NetworkError, so it is handled before this method is called. Any
        // error type not listed, such as a plain VolleyError, gives no callback.
        if (error instanceof AuthFailureError) {
            listener.accept(r.authFailedMessage, r.authTitle);
        } else if (error instanceof ServerError) {
            listener.accept(r.serverNotRespondingMessage, r.serverErrorTitle);
        } else if (error instanceof NetworkError) {
            listener.accept(r.networkErrorMessage, r.networkErrorTitle);
        } else if (error instanceof ParseError) {
            listener.accept(r.noDataMessage, r.dataErrorTitle);
        }
    }
}

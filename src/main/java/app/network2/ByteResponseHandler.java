/*
 * Receives the outcome of a byte request and passes it to a NetworkCallback. Success forwards the
 * StreamResponse as it is. Failure first dismisses the ApiClient's progress dialog, then turns the
 * error type into a message and title pair. When the error carries a server response, its body is
 * kept on ApiClient.responseBody as UTF-8 text before the message is sent.
 */
package app.network2;

import com.android.volley.toolbox.StreamResponse;

import java.nio.charset.StandardCharsets;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ImageLoadNotifier;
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

public final class ByteResponseHandler implements ApiResponseListener, ErrorListener {
    /**
     * Receives every message and every stream; the constructor stores an ImageLoadNotifier here.
     */
    public final NetworkCallback callback;
    public final ApiClient context;

    public ByteResponseHandler(ApiClient apiClient, ImageLoadNotifier imageLoadNotifier) {
        this.context = apiClient;
        this.callback = imageLoadNotifier;
    }

    @Override
    public final void onError(PermissionError permissionError) {
        ApiClient apiClient = this.context;
        // The dialog is closed first, so it is gone even when no message follows, as for a null
        // error or an unrecognised type.
        ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
        NetworkCallback networkCallback = this.callback;
        boolean z = permissionError instanceof TimeoutError;
        // Without a server response, recognised types go to the callback, while a slow network
        // only shows the alert.
        if (permissionError != null && permissionError.response != null) {
            // Reported below together with the server response.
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
        HttpResponse httpResponse;
        // Runs only when the server sent a response. The error is then reported here instead of
        // above, so the callback gets a single onError call.
        if (permissionError != null && (httpResponse = permissionError.response) != null) {
            String.valueOf(httpResponse.statusCode);
            // Stored on the shared ApiClient, so each new failure that has a response replaces the
            // body kept from the previous one.
            apiClient.responseBody = new String(httpResponse.data, StandardCharsets.UTF_8);
            // Tested before the other types and returns at once, so a TimeoutError that carries a
            // response still gets only the timeout message and title.
            if (permissionError instanceof TimeoutError) {
                networkCallback.onError("Response timed out – please try again.", "Network Error");
                return;
            }
            if (permissionError instanceof SlowNetworkError) {
                // Unlike the path for errors without a response, a slow network here both sends a
                // message and shows the alert.
                networkCallback.onError("Your data connection is too slow – please try again when you have a better network connection", "Poor Network Connection");
                ApiClient.showSecurityAlert(apiClient, apiClient.context);
            } else if (permissionError instanceof AuthorizationError) {
                networkCallback.onError("Authorization failed – please try again.", "Network Error");
            } else if (permissionError instanceof ServerError) {
                networkCallback.onError("Server not responding – please try again.", "Server Error");
            } else if (permissionError instanceof NetworkError) {
                networkCallback.onError("Network error – please try again.", "Network error");
            } else if (permissionError instanceof ParseError) {
                networkCallback.onError("Data not received from server – please try again.", "Network Error");
            }
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // The response must be of type StreamResponse, or this cast throws ClassCastException.
        StreamResponse streamResponse = (StreamResponse) obj;
        try {
            this.callback.onResponse(streamResponse);
        } catch (Exception e) {
            // A failure inside the callback is printed and swallowed, so it does not propagate out
            // of onResponse.
            e.printStackTrace();
        }
    }
}

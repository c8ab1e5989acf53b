/*
 * Turns a request failure into a message and title for a ResponseListener2, after dismissing the
 * ApiClient's progress dialog. The kind chosen at construction decides how a slow network is
 * reported: kind 0 sends a message to the callback, while any other kind shows the ApiClient's
 * security alert and sends nothing. Error types are tested in a fixed order and the first match
 * decides the message. A null error or an unrecognised type only closes the dialog.
 */
package app.network2;

import selectedValues.ResponseListener2;
import app.http.AuthorizationError;
import app.http.ErrorListener;
import app.http.NetworkError;
import app.http.ParseError;
import app.transport.PermissionError;
import app.http.ServerError;
import app.http.SlowNetworkError;
import app.http.TimeoutError;

public final class ErrorResponseHandler implements ErrorListener {

    public final ApiClient context;
    public final ResponseListener2 callback;
    /**
     * 0 selects the slow-network message; every other value, including 1, takes the alert path.
     */
    public final int kind;

    public ErrorResponseHandler(ApiClient apiClient, ResponseListener2 responseCallback, int i) {
        this.kind = i;
        this.context = apiClient;
        this.callback = responseCallback;
    }

    @Override
    public final void onError(PermissionError permissionError) {
        int i = this.kind;
        ResponseListener2 responseCallback = this.callback;
        ApiClient apiClient = this.context;
        // Worked case: a SlowNetworkError with kind 0 gives the callback the "too slow" text with
        // title "Poor Network Connection", while with kind 2 it falls to default and only calls
        // showSecurityAlert.
        switch (i) {
            case 0:
                // Dismissed before any type check, so even an error that matches nothing leaves no
                // progress dialog open.
                ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                // TimeoutError is tested first, so an error that would also match a later type
                // still gets the timeout text.
                if (permissionError instanceof TimeoutError) {
                    responseCallback.onError("Response timed out – please try again.", "Network Error");
                    return;
                }
                if (permissionError instanceof SlowNetworkError) {
                    responseCallback.onError("Your data connection is too slow – please try again when you have a better network connection", "Poor Network Connection");
                    return;
                } else if (permissionError instanceof AuthorizationError) {
                    responseCallback.onError("Authorization failed – please try again.", "Network Error");
                    return;
                } else if (permissionError instanceof ServerError) {
                    responseCallback.onError("Server not responding – please try again.", "Server Error");
                    return;
                } else if (permissionError instanceof NetworkError) {
                    responseCallback.onError("Network error – please try again.", "Network error");
                    return;
                } else {
                    // A null error fails every instanceof test and ends here without a callback.
                    if (permissionError instanceof ParseError) {
                        responseCallback.onError("Data not received from server – please try again.", "Network Error");
                        return;
                    }
                    return;
                }
            case 1:
                ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                // Timeout and slow network are grouped so that neither can fall through to the
                // generic checks below.
                if ((permissionError instanceof TimeoutError) || (permissionError instanceof SlowNetworkError)) {
                    if (permissionError instanceof TimeoutError) {
                        responseCallback.onError("Response timed out – please try again.", "Network Error");
                        return;
                    } else {
                        if (permissionError instanceof SlowNetworkError) {
                            // No message reaches the callback in this case, so a caller that
                            // relies on onError is not told about the slow network.
                            ApiClient.showSecurityAlert(apiClient, apiClient.context);
                            return;
                        }
                        return;
                    }
                }
                if (permissionError instanceof AuthorizationError) {
                    responseCallback.onError("Authorization failed – please try again.", "Network Error");
                    return;
                } else if (permissionError instanceof ServerError) {
                    responseCallback.onError("Server not responding – please try again.", "Server Error");
                    return;
                } else if (permissionError instanceof NetworkError) {
                    responseCallback.onError("Network error – please try again.", "Network error");
                    return;
                } else {
                    if (permissionError instanceof ParseError) {
                        responseCallback.onError("Data not received from server – please try again.", "Network Error");
                        return;
                    }
                    return;
                }
            // Same steps as kind 1, so any kind other than 0 or 1 behaves like kind 1.
            default:
                ApiClient.dismissDialog(apiClient, apiClient.progressDialog);
                if ((permissionError instanceof TimeoutError) || (permissionError instanceof SlowNetworkError)) {
                    if (permissionError instanceof TimeoutError) {
                        responseCallback.onError("Response timed out – please try again.", "Network Error");
                        return;
                    } else {
                        if (permissionError instanceof SlowNetworkError) {
                            ApiClient.showSecurityAlert(apiClient, apiClient.context);
                            return;
                        }
                        return;
                    }
                }
                if (permissionError instanceof AuthorizationError) {
                    responseCallback.onError("Authorization failed – please try again.", "Network Error");
                    return;
                } else if (permissionError instanceof ServerError) {
                    responseCallback.onError("Server not responding – please try again.", "Server Error");
                    return;
                } else if (permissionError instanceof NetworkError) {
                    responseCallback.onError("Network error – please try again.", "Network error");
                    return;
                } else {
                    if (permissionError instanceof ParseError) {
                        responseCallback.onError("Data not received from server – please try again.", "Network Error");
                        return;
                    }
                    return;
                }
        }
    }
}

/*
 * Handles a text response and its errors using a progress dialog supplied by the caller rather
 * than the ApiClient's own. Success passes the string to a TextCallback and then closes the
 * dialog. Failure closes the dialog first, then usually sends a message to the callback and shows
 * the same text in a popup.
 */
package app.network2;

import android.app.ProgressDialog;

import org.json.JSONException;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.FaceApiCallback;
import app.boxes.AppUtils;
import app.callback.TextCallback;
import app.http.ApiResponseListener;
import app.http.AuthorizationError;
import app.http.ErrorListener;
import app.http.NetworkError;
import app.http.ParseError;
import app.transport.PermissionError;
import app.http.ServerError;
import app.http.SlowNetworkError;
import app.http.TimeoutError;

public final class ProgressResponseHandler2 implements ErrorListener, ApiResponseListener {

    public final ApiClient context;
    /**
     * The dialog both methods close; it comes from the caller, not from the ApiClient.
     */
    public final ProgressDialog progressDialog;
    public final TextCallback callback;

    /**
     * The FaceApiCallback is stored as the TextCallback, so it receives the same calls as with the
     * other constructor.
     */
    public ProgressResponseHandler2(ApiClient apiClient, FaceApiCallback faceApiCallback, ProgressDialog progressDialog) {
        this.context = apiClient;
        this.callback = faceApiCallback;
        this.progressDialog = progressDialog;
    }

    public ProgressResponseHandler2(ApiClient apiClient, ProgressDialog progressDialog, TextCallback textCallback) {
        this.context = apiClient;
        this.progressDialog = progressDialog;
        this.callback = textCallback;
    }

    @Override
    public final void onError(PermissionError permissionError) {
        // The dialog is closed before any message or popup appears.
        ApiClient.dismissDialog(this.context, this.progressDialog);
        boolean z = permissionError instanceof TimeoutError;
        TextCallback textCallback = this.callback;
        ApiClient apiClient = this.context;
        if (z) {
            textCallback.onError("Response timed out – please try again.", "Network Error");
            AppUtils.showPopup(apiClient.context, "Response timed out – please try again.");
            return;
        }
        // A slow network gets the alert and a popup but no callback message, so the caller's
        // onError is not called.
        if (permissionError instanceof SlowNetworkError) {
            ApiClient.showSecurityAlert(apiClient, apiClient.context);
            AppUtils.showPopup(apiClient.context, "Your data connection is too slow – please try again when you have a better network connection");
            return;
        }
        String str;
        if (permissionError instanceof AuthorizationError) {
            str = "Authorization failed – please try again.";
            textCallback.onError("Authorization failed – please try again.", "Network Error");
        } else if (permissionError instanceof ServerError) {
            str = "Server not responding – please try again.";
            textCallback.onError("Server not responding – please try again.", "Server Error");
        } else if (permissionError instanceof NetworkError) {
            str = "Network error – please try again.";
            textCallback.onError("Network error – please try again.", "Network error");
        } else {
            // A null error or an unrecognised type leaves here after the dialog is closed, with no
            // message and no popup.
            if (!(permissionError instanceof ParseError)) {
                return;
            }
            str = "Data not received from server – please try again.";
            textCallback.onError("Data not received from server – please try again.", "Network Error");
        }
        // One popup for each recognised error, showing the text the callback got; a ServerError,
        // for example, shows "Server not responding – please try again."
        AppUtils.showPopup(apiClient.context, str);
    }

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        try {
            this.callback.onResponse(str);
        } catch (JSONException e) {
            // A callback that fails to parse the text also gets an onError, so it hears of the
            // failure as well as the user seeing a popup.
            e.printStackTrace();
            this.callback.onError("Data not received from server – please try again.", "Network Error");
            AppUtils.showPopup(this.context.context, "Data not received from server – please try again.");
        }
        // Runs after both the normal path and the JSONException path, so the dialog closes only
        // once the callback has finished.
        ApiClient.dismissDialog(this.context, this.progressDialog);
    }
}

/*
 * Volley success listener for text replies: it passes the body to the TextCallback and then
 * dismisses the dialog it was given.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper;

import android.app.ProgressDialog;

import app.core.common.lib.callback.TextCallback;

import com.android.volley.Response;

import org.json.JSONException;

public class StringResponseListener implements Response.Listener<String> {
    public final NetWorkRequest request;
    public final TextCallback listener;
    public final ProgressDialog pDialog;

    public StringResponseListener(NetWorkRequest request, TextCallback listener, ProgressDialog pDialog) {
        this.request = request;
        this.listener = listener;
        this.pDialog = pDialog;
    }

    @Override
    public void onResponse(String response) {
        try {
            listener.onSuccess(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismissal follows the callback and sits outside its try, so the dialog closes even when
        // onSuccess throws JSONException.
        pDialog.dismiss();
    }
}

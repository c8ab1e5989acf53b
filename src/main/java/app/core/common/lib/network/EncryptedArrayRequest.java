/*
 * Sends a JSON body and expects a JSON array back, like its parent request, but adds the user's
 * access token to the headers. The client supplies the other header values, and accessToken is the
 * only state this class adds.
 */
package app.core.common.lib.network;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/** A JSON-array request of NetWorkRequest that carries the encrypted access token. */
public final class EncryptedArrayRequest extends NetworkJsonArrayRequest {
    public final String accessToken;

    public EncryptedArrayRequest(NetWorkRequest client, int method, String url, JSONObject body,
                                 Response.Listener<JSONArray> listener, Response.ErrorListener errorListener,
                                 String accessToken) {
        super(client, method, url, body, listener, errorListener);
        this.accessToken = accessToken;
    }

    /**
     * Replaces the parent's headers, which pass a null token, so this request is the one that
     * sends an AccessToken header. A null accessToken leaves that header out, the same as the
     * parent.
     */
    @Override
    public Map<String, String> getHeaders() {
        return SignedJsonRequest.headers(client, client.mobileUserId, accessToken);
    }
}

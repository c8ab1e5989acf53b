/*
 * Carries a user code beside the access token that the parent keeps, and overrides getHeaders so
 * that every header set is built from the client, that code and the token together.
 */
package app.core.common.lib.network;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/** A signed JSON request sent on behalf of the given user code (its User-Code header). */
public final class UserCodeJsonRequest extends SignedJsonRequest {
    public final String userCode;

    public UserCodeJsonRequest(NetWorkRequest client, int method, String url, JSONObject body,
                               Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                               String userCode, String accessToken) {
        // The access token goes to the parent, and getHeaders reads it back from there as
        // accessToken.
        super(client, method, url, body, listener, errorListener, accessToken);
        this.userCode = userCode;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The parent's headers helper builds the map from the client, this request's user code and
        // the inherited token.
        return headers(client, userCode, accessToken);
    }
}

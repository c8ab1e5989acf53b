package app.core.common.lib.network;

import com.android.volley.Response;

import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/** A signed JSON request whose body has had the PIN taken out (it travels in the token). */
public final class EncryptedJsonRequest extends SignedJsonRequest {

    public EncryptedJsonRequest(NetWorkRequest client, int method, String url, JSONObject body,
                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                                String accessToken) {
        super(client, method, url, body, listener, errorListener, accessToken);
    }
}

/*
 * Sends a JSON body and expects a JSON array back, using the client's signed headers with no
 * access token. It keeps a reference to the NetWorkRequest client, which supplies the user code,
 * build, version, package, language and role headers. Subclasses reuse this field and may pass a
 * token.
 */
package app.core.common.lib.network;

import com.android.volley.Response;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.JsonArrayRequest_Old_Support;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/** A JSON request of NetWorkRequest whose reply is a JSON array; it sends no access token. */
public class NetworkJsonArrayRequest extends JsonArrayRequest_Old_Support {
    public final NetWorkRequest client;

    public NetworkJsonArrayRequest(NetWorkRequest client, int method, String url, JSONObject body,
                                   Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.client = client;
    }

    /**
     * The null token makes SignedJsonRequest.headers leave out the AccessToken header.
     * EncryptedArrayRequest overrides this method to include one.
     */
    @Override
    public Map<String, String> getHeaders() {
        return SignedJsonRequest.headers(client, client.mobileUserId, null);
    }
}

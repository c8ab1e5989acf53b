package app.core.common.lib.network;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/**
 * A JSON request of NetWorkRequest that identifies the app, user, build, language and role in its
 * headers and carries the encrypted access token when there is one.
 */
public class SignedJsonRequest extends JsonObjectRequest {
    public final NetWorkRequest client;
    public final String accessToken;

    public SignedJsonRequest(NetWorkRequest client, int method, String url, JSONObject body,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                             String accessToken) {
        super(method, url, body, listener, errorListener);
        this.client = client;
        this.accessToken = accessToken;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers(client, client.mobileUserId, accessToken);
    }

    /** The headers NetWorkRequest sends; AccessToken only when a token is given. */
    static Map<String, String> headers(NetWorkRequest client, String userCode, String accessToken) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Client-Application", "");
        headers.put("Client-User", "Mobile");
        headers.put("Operating-System", "Android");
        headers.put("User-Code", userCode);
        headers.put("BuildNo", client.buildNumber);
        headers.put("Version", client.appVersion);
        headers.put("packageName", client.appPackageName);
        if (accessToken != null) {
            headers.put("AccessToken", accessToken);
        }
        headers.put("Language", client.language);
        headers.put("role", client.role);
        return headers;
    }
}

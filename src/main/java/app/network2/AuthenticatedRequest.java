/*
 * Defines a request that sends a JSON body and expects a JSON array back, adding client and
 * session headers. i() builds the header map each time it is called, drawing version, package,
 * user, locale and role from the ApiClient, and adds an AccessToken header only when a token was
 * given.
 */
package app.network2;

import app.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AuthenticatedRequest extends BaseApiRequest {
    public final ApiClient config;
    public final String accessToken;

    public AuthenticatedRequest(ApiClient client, String url, JSONObject body, ApiCallback listener, ApiCallback errorListener, String token) {

        // Type 1 makes BaseApiRequest.parseResponse produce a JSONArray, which matches ApiCallback
        // casting results to JSONArray.
        super(url, body, listener, errorListener, 1);
        this.config = client;
        this.accessToken = token;
    }

    @Override
    public final Map i() {

        HashMap headers = StringUtils.createHeaderMap("Client-Application", "", "Client-User", "Mobile");
        headers.put("Operating-System", "Android");
        ApiClient config = this.config;
        headers.put("User-Code", config.mobileUserId);
        headers.put("BuildNo", config.versionCode);
        headers.put("Version", config.versionName);
        headers.put("packageName", config.packageName);
        String token = this.accessToken;
        // A null token omits the AccessToken header entirely; the other config values are put in
        // as they are.
        if (token != null) {
            headers.put("AccessToken", token);
        }
        headers.put("Language", config.locale);
        headers.put("role", config.role);
        return headers;
    }
}

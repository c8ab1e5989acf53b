/*
 * Builds a JSON request with the same app, user and optional access-token headers as
 * AuthorizedRequest, but takes LoggingResponseHandler instances as its listeners and passes a
 * different fixed value to BaseApiRequest. The headers are built fresh from the ApiClient on every
 * getHeaders call.
 */
package app.network2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.StringUtils;

public final class HeaderRequest extends BaseApiRequest {

    public final ApiClient context;
    public final String accessToken;
    // Selects the header variant; every variant currently builds the same headers.
    public final int kind;

    public HeaderRequest(ApiClient apiClient, String str, JSONObject jSONObject, LoggingResponseHandler loggingResponseHandler, LoggingResponseHandler loggingResponseHandler2, String str2, int i) {
        super(str, jSONObject, loggingResponseHandler, loggingResponseHandler2, 0);
        this.kind = i;
        this.context = apiClient;
        this.accessToken = str2;
    }

    @Override
    public final Map getHeaders() {
        int i = this.kind;
        String str = this.accessToken;
        ApiClient apiClient = this.context;
        switch (i) {
            case 0:
                HashMap hashMapOf = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                hashMapOf.put("Operating-System", "Android");
                // User code, build number, version, package, locale and role are read from the
                // ApiClient at call time, not copied when the request is made.
                hashMapOf.put("User-Code", apiClient.mobileUserId);
                hashMapOf.put("BuildNo", apiClient.versionCode);
                hashMapOf.put("Version", apiClient.versionName);
                hashMapOf.put("packageName", apiClient.packageName);
                // Leaving out a null token means the server sees no AccessToken key at all rather
                // than an empty one.
                if (str != null) {
                    hashMapOf.put("AccessToken", str);
                }
                hashMapOf.put("Language", apiClient.locale);
                hashMapOf.put("role", apiClient.role);
                return hashMapOf;
            // Every kind other than 0 lands here, so an unknown value still produces the full set
            // of headers.
            default:
                HashMap hashMapOf2 = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                hashMapOf2.put("Operating-System", "Android");
                hashMapOf2.put("User-Code", apiClient.mobileUserId);
                hashMapOf2.put("BuildNo", apiClient.versionCode);
                hashMapOf2.put("Version", apiClient.versionName);
                hashMapOf2.put("packageName", apiClient.packageName);
                if (str != null) {
                    hashMapOf2.put("AccessToken", str);
                }
                hashMapOf2.put("Language", apiClient.locale);
                hashMapOf2.put("role", apiClient.role);
                return hashMapOf2;
        }
    }
}

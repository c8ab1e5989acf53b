/*
 * Builds a JSON request whose headers identify the app and the signed-in user from an ApiClient,
 * adding an access token when one is given. The constructor only stores the client, token and
 * variant, and getHeaders reads the client's fields each time it is called. Values changed on the
 * ApiClient after construction are therefore still sent. Each call returns a new map, so a caller
 * can change one result without affecting later requests.
 */
package app.network2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.http.ApiResponseListener;
import app.http.ErrorListener;
import app.util.StringUtils;

public final class AuthorizedRequest extends BaseApiRequest {

    /**
     * Source of the user code, build, version, package, locale and role values put into every
     * header map.
     */
    public final ApiClient context;
    /**
     * Sent as the AccessToken header; may be null, in which case that header is left out.
     */
    public final String accessToken;
    // Selects the header variant; every variant currently builds the same headers.
    public final int kind;

    public AuthorizedRequest(ApiClient apiClient, String str, JSONObject jSONObject, ApiResponseListener apiResponseListener, ErrorListener errorListener, String str2, int i) {
        // The URL, body and both listeners go straight to BaseApiRequest; the fixed last argument
        // is passed on unchanged.
        super(str, jSONObject, apiResponseListener, errorListener, 3);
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
                // Starts from the two fixed client headers, then adds the rest; a later put with
                // the same key would replace the earlier value.
                HashMap hashMapOf = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                hashMapOf.put("Operating-System", "Android");
                hashMapOf.put("User-Code", apiClient.mobileUserId);
                hashMapOf.put("BuildNo", apiClient.versionCode);
                hashMapOf.put("Version", apiClient.versionName);
                hashMapOf.put("packageName", apiClient.packageName);
                // A null token drops the AccessToken key entirely rather than sending it with an
                // empty value.
                if (str != null) {
                    hashMapOf.put("AccessToken", str);
                }
                hashMapOf.put("Language", apiClient.locale);
                hashMapOf.put("role", apiClient.role);
                return hashMapOf;
            case 1:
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
            case 2:
                HashMap hashMapOf3 = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                hashMapOf3.put("Operating-System", "Android");
                hashMapOf3.put("User-Code", apiClient.mobileUserId);
                hashMapOf3.put("BuildNo", apiClient.versionCode);
                hashMapOf3.put("Version", apiClient.versionName);
                hashMapOf3.put("packageName", apiClient.packageName);
                if (str != null) {
                    hashMapOf3.put("AccessToken", str);
                }
                hashMapOf3.put("Language", apiClient.locale);
                hashMapOf3.put("role", apiClient.role);
                return hashMapOf3;
            // Any kind other than 0, 1 or 2, including negative values, lands here and still gets
            // the full set of headers.
            default:
                HashMap hashMapOf4 = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
                hashMapOf4.put("Operating-System", "Android");
                hashMapOf4.put("User-Code", apiClient.mobileUserId);
                hashMapOf4.put("BuildNo", apiClient.versionCode);
                hashMapOf4.put("Version", apiClient.versionName);
                hashMapOf4.put("packageName", apiClient.packageName);
                if (str != null) {
                    hashMapOf4.put("AccessToken", str);
                }
                hashMapOf4.put("Language", apiClient.locale);
                hashMapOf4.put("role", apiClient.role);
                return hashMapOf4;
        }
    }
}

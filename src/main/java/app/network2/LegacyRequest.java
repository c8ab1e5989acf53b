/*
 * Sends a JSON request with method code 1 that takes ApiCallback handlers and builds the same
 * header set as AppRequest from its ApiClient.
 */
package app.network2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;


/** Request (method code 1) carrying the same client headers as AppRequest. */
@SuppressWarnings("RawUseOfParameterizedType")
public final class LegacyRequest extends BaseApiRequest {
    public final ApiClient session;

    public LegacyRequest(ApiClient session, String url, JSONObject request,
                         ApiCallback success, ApiCallback error) {
        super(url, request, success, error, 1);
        this.session = session;
    }

    /**
     * Adds the session's user code, build, version, package, locale and role to the two fixed
     * pairs, reading each value when the call is made.
     */
    @Override
    public final Map getHeaders() {
        //noinspection unchecked
        HashMap w = app.util.StringUtils.hashMapOf(
                "Client-Application", "",
                "Client-User", "Mobile");
        ApiClient s = this.session;
        w.put("Operating-System", "Android");
        w.put("User-Code",        s.mobileUserId);
        w.put("BuildNo",          s.versionCode);
        w.put("Version",          s.versionName);
        w.put("packageName",      s.packageName);
        w.put("Language",         s.locale);
        w.put("role",             s.role);
        return w;
    }
}

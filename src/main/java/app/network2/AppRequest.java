/*
 * Sends a JSON request with method code 3 that attaches client headers read from its ApiClient,
 * with ApiCallback2 objects as success and error handlers.
 */
package app.network2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;


/** Request (method code 3) carrying the app's client headers. */
@SuppressWarnings("RawUseOfParameterizedType")
public final class AppRequest extends BaseApiRequest {
    public final ApiClient session;

    public AppRequest(ApiClient session, String url, JSONObject request,
                      ApiCallback2 success, ApiCallback2 error) {
        super(url, request, success, error, 3);
        this.session = session;
    }

    /**
     * Starts from the two fixed pairs given to hashMapOf, then adds the OS name and the session's
     * user code, build, version, package, locale and role, each read at the time of the call.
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

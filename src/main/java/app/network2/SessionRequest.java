/*
 * Supplies the headers for the device registration call made by ApiClient.postDeviceInfo, which
 * passes its user code, its encrypted body as the access token, and a device description. Values
 * from the ApiClient are read each time getHeaders runs.
 */
package app.network2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.util.StringUtils;

public final class SessionRequest extends BaseApiRequest {
    public final ApiClient client;
    public final String userCode;
    public final String accessToken;
    public final String deviceInformation;

    public SessionRequest(final ApiClient client, final String s, final JSONObject jsonObject, final ApiCallback2 apiCallback2, final ApiCallback2 apiCallback3, final String userCode, final String accessToken, final String deviceInformation) {
        super(s, jsonObject, apiCallback2, apiCallback3, 3);
        this.client = client;
        this.userCode = userCode;
        this.accessToken = accessToken;
        this.deviceInformation = deviceInformation;
    }

    @Override
    public final Map getHeaders() {
        // Starts from the map StringUtils.mapOf builds from the two pairs, then adds fixed and
        // per-client headers. AccessToken and deviceInformation are left out when null, as happens
        // when encryptRsa returned null for the body.
        final HashMap p1 = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
        p1.put("Operating-System", "Android");
        p1.put("User-Code", this.userCode);
        p1.put("BuildNo", this.client.versionCode);
        p1.put("Version", this.client.versionName);
        p1.put("packageName", this.client.packageName);
        final ApiClient client = this.client;
        final String accessToken = this.accessToken;
        if (accessToken != null) {
            p1.put("AccessToken", accessToken);
        }
        final String deviceInformation = this.deviceInformation;
        if (deviceInformation != null) {
            p1.put("deviceInformation", deviceInformation);
        }
        final String locale = client.locale;
        p1.put("Language", locale);
        p1.put("role", client.role);
        return p1;
    }
}

/*
 * Exchanges an authorization code for a token as a Volley POST whose body is form-encoded.
 * ProgressResponseHandler2 is the success listener, and the SessionComponent is passed as the
 * error listener; that component later logs the same five fields.
 */
package app.network2;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class TokenRequest extends StringRequest {
    public final String clientIdValue;
    public final String clientSecretValue;
    public final String codeValue;
    public final String redirectUriValue;

    public TokenRequest(final String url, final ProgressResponseHandler2 listener, final SessionComponent component, final String clientIdValue, final String clientSecretValue, final String codeValue, final String redirectUriValue) {
        super(com.android.volley.Request.Method.POST, url, listener, component);
        this.clientIdValue = clientIdValue;
        this.clientSecretValue = clientSecretValue;
        this.codeValue = codeValue;
        this.redirectUriValue = redirectUriValue;
    }

    @Override
    public final String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    /**
     * Volley's default getBody URL-encodes this map into key=value pairs joined by "&" in the
     * map's iteration order. Because this is a HashMap, the order of the puts does not fix the
     * order on the wire.
     */
    @Override
    public final Map getParams() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("client_id", this.clientIdValue);
        hashMap.put("client_secret", this.clientSecretValue);
        hashMap.put("code", this.codeValue);
        hashMap.put("grant_type", "authorization_code");
        hashMap.put("redirect_uri", this.redirectUriValue);
        return hashMap;
    }
}

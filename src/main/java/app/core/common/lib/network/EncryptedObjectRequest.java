/*
 * Sends an optional JSON body with NetWorkRequest's signed headers and reads the reply as a Gson
 * JSON tree instead of an org.json object. Volley calls getHeaders when it sends the request and
 * parseNetworkResponse on a worker thread once the bytes arrive. A parse failure becomes a Volley
 * ParseError, so it reaches the error listener rather than the success listener.
 */
package app.core.common.lib.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

/**
 * A signed request of NetWorkRequest whose reply is read as a Gson JSON tree rather than an
 * org.json object.
 */
public final class EncryptedObjectRequest<T> extends JsonRequest<T> {
    public final NetWorkRequest client;
    public final String accessToken;

    public EncryptedObjectRequest(NetWorkRequest client, int method, String url, JSONObject body,
                                  Response.Listener<T> listener, Response.ErrorListener errorListener,
                                  String accessToken) {
        // A null body is sent as no body at all, not as the text "null".
        super(method, url, body == null ? null : body.toString(), listener, errorListener);
        this.client = client;
        this.accessToken = accessToken;
    }

    @Override
    public Map<String, String> getHeaders() {
        return SignedJsonRequest.headers(client, client.mobileUserId, accessToken);
    }

    /**
     * The cast to T is unchecked, so T must be a type that a Gson JsonElement can be assigned to.
     * With any other T, the mismatch only fails when the listener receives the value.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the bytes with the charset named in the reply's Content-Type, falling back
            // to the request's protocol charset when none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success((T) JsonParser.parseString(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }
}

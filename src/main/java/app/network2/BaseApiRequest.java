/*
 * Provides the base for JSON requests. The first constructor creates a request with method code 0,
 * no body and responseType 2. The second sends the JSONObject's string form with method code 1 and
 * a caller-chosen responseType. parseResponse turns the raw bytes into a stream result (0), a
 * JSONArray (1) or a JSONObject (2 and any other value), attaches cache headers from
 * ViewFinder.parseCacheHeaders, and returns ParseFailure error results instead of throwing.
 */
package app.network2;

import app.service.ViewFinder;
import app.transport.ApiErrorListener;
import app.transport.ApiResponseListener;
import app.transport.ParseFailure;
import app.transport.RequestResult;
import app.transport.ServerResponse;

import com.android.volley.toolbox.StreamResponse;
import com.android.volley.toolbox.JsonBodyRequest;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base request whose responseType picks how parseResponse parses the body.
 */
public abstract class BaseApiRequest extends JsonBodyRequest {
    /**
     * 0 means stream, 1 means JSON array and 2 means JSON object; any other value is parsed as an
     * object.
     */
    public final int responseType;

    public BaseApiRequest(String url, JsonResponseHandler callback, ErrorResponseHandler errorCallback) {
        super(0, url, null, callback, errorCallback);
        this.responseType = 2;
    }

    public BaseApiRequest(String url, JSONObject body, ApiResponseListener callback, ApiErrorListener errorCallback, int type) {
        // A null body stays null rather than becoming the text "null".
        super(1, url, body == null ? null : body.toString(), callback, errorCallback);
        this.responseType = type;
    }

    @Override
    public final RequestResult parseResponse(ServerResponse networkResponse) {
        Map headers = networkResponse.headers;
        byte[] data = networkResponse.data;
        switch (this.responseType) {
            case 0:
                try {
                    // The body is not decoded as text: the status, all headers, the byte length
                    // and a stream over the bytes are wrapped as they are.
                    int length = data.length;
                    return RequestResult.success(new StreamResponse(networkResponse.statusCode, networkResponse.allHeaders, length, new ByteArrayInputStream(data)), ViewFinder.parseCacheHeaders(networkResponse));
                } catch (Exception e) {
                    // Parse problems come back as error results instead of being thrown from parseResponse.
                    return RequestResult.error(new ParseFailure(e, 0));
                }
            case 1:
                try {
                    // The charset comes from ViewFinder.parseCharset given "utf-8" and the
                    // headers. A body that is valid JSON but not an array, such as "{}", throws
                    // JSONException and becomes a ParseFailure.
                    String body = new String(data, ViewFinder.parseCharset("utf-8", headers));
                    return RequestResult.success(new JSONArray(body), ViewFinder.parseCacheHeaders(networkResponse));
                } catch (UnsupportedEncodingException e) {
                    return RequestResult.error(new ParseFailure(e, 0));
                } catch (JSONException e) {
                    return RequestResult.error(new ParseFailure(e, 0));
                }
            case 2:
                try {
                    String body = new String(data, ViewFinder.parseCharset("utf-8", headers));
                    return RequestResult.success(new JSONObject(body), ViewFinder.parseCacheHeaders(networkResponse));
                } catch (UnsupportedEncodingException e) {
                    return RequestResult.error(new ParseFailure(e, 0));
                } catch (JSONException e) {
                    return RequestResult.error(new ParseFailure(e, 0));
                }
            // Unknown types are handled exactly like type 2.
            default:
                try {
                    String body = new String(data, ViewFinder.parseCharset("utf-8", headers));
                    return RequestResult.success(new JSONObject(body), ViewFinder.parseCacheHeaders(networkResponse));
                } catch (UnsupportedEncodingException e) {
                    return RequestResult.error(new ParseFailure(e, 0));
                } catch (JSONException e) {
                    return RequestResult.error(new ParseFailure(e, 0));
                }
        }
    }
}

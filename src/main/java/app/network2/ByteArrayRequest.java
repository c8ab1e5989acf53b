/*
 * Fetches a response as raw bytes and hands it on as a stream. getHeaders sends the same app and
 * user headers as the authorized requests, but never an access token. parseNetworkResponse wraps
 * the body bytes, status and headers into a StreamResponse, with a cache entry built from the same
 * response.
 */
package app.network2;

import com.android.volley.toolbox.StreamResponse;
import com.android.volley.toolbox.JsonBodyRequest;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import app.http.HttpResponse;
import app.http.ParseError;
import app.transport.RequestResult;
import app.service.ViewFinder;
import app.util.StringUtils;

public final class ByteArrayRequest extends JsonBodyRequest {

    public final ApiClient context;

    public ByteArrayRequest(ApiClient apiClient, String str, ByteResponseHandler byteResponseHandler, ByteResponseHandler byteResponseHandler2) {
        // No body is passed, and the two ByteResponseHandler arguments are given as the success
        // and error listeners.
        super(0, str, null, byteResponseHandler, byteResponseHandler2);
        this.context = apiClient;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMapOf = StringUtils.mapOf("Client-Application", "", "Client-User", "Mobile");
        hashMapOf.put("Operating-System", "Android");
        ApiClient apiClient = this.context;
        hashMapOf.put("User-Code", apiClient.mobileUserId);
        hashMapOf.put("BuildNo", apiClient.versionCode);
        hashMapOf.put("Version", apiClient.versionName);
        hashMapOf.put("packageName", apiClient.packageName);
        hashMapOf.put("Language", apiClient.locale);
        hashMapOf.put("role", apiClient.role);
        return hashMapOf;
    }

    @Override
    public final RequestResult parseNetworkResponse(HttpResponse httpResponse) {
        RequestResult parseResultError;
        try {
            byte[] bArr = httpResponse.data;
            int length = bArr.length;
            ByteArrayInputStream stream = new ByteArrayInputStream(bArr);
            parseResultError = RequestResult.success(new StreamResponse(httpResponse.statusCode, httpResponse.headers, length, stream), ViewFinder.buildCacheEntry(httpResponse));
        } catch (Exception e) {
            // Any failure while wrapping the bytes or building the cache entry, including a null
            // data array, becomes a ParseError result instead of an exception.
            parseResultError = RequestResult.error(new ParseError(e, 0));
        }
        return parseResultError;
    }
}

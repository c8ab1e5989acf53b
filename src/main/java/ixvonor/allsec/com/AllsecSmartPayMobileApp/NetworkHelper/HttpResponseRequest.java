package ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.JsonRequest;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;

/**
 * Returns the raw status, headers and body as a Volley HttpResponse rather than a parsed JSON
 * value.
 */
public class HttpResponseRequest extends JsonRequest<HttpResponse> {

    /**
     * Make a request and return the raw response body as a stream.
     *
     * @param url           URL of the request to make
     * @param requestBody   A {@link JSONObject} to post with the request. Null is allowed and
     *                      indicates no parameters will be posted along with request.
     * @param listener      Listener to receive the response
     * @param errorListener Error listener
     */
    public HttpResponseRequest(int method, String url, JSONObject requestBody, Response.Listener<HttpResponse> listener,
                         Response.ErrorListener errorListener) {
        // A null body sends no content; otherwise the JSON object is sent as its string form.
        super(method, url, (requestBody == null) ? null : requestBody.toString(), listener,
                errorListener);
    }
    @Override
    public Response<HttpResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            byte[] data = response.data;
            // The whole body is already in memory, so the stream only reads from this array and
            // its length is exact.
            int dataSize = data.length;
            final ByteArrayInputStream responseStream = new ByteArrayInputStream(data);
            return Response.success(new HttpResponse(response.statusCode, response.allHeaders, dataSize, responseStream),
                    HttpHeaderParser.parseCacheHeaders(response));

        } catch (Exception e) {
            // Any failure, including a null body, reaches the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }
}

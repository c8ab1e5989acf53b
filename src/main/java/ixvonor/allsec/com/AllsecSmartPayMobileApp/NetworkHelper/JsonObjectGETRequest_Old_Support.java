/*
 * Volley request that never sends a body and delivers the reply parsed as a JSONObject, though the
 * caller still picks the HTTP method.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectGETRequest_Old_Support extends JsonRequest<JSONObject> {
    public JsonObjectGETRequest_Old_Support(int method, String url, Response.Listener<JSONObject> listener,
                                            Response.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Charset is read from the Content-Type header, defaulting to UTF-8, so a reply with
            // no charset is decoded as UTF-8.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}

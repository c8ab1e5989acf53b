/*
 * Volley request that posts an optional JSONObject, sending no body when it is null, and delivers
 * the reply parsed as a JSONArray.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper;

import com.android.volley.toolbox.HttpHeaderParser;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonArrayRequest_Old_Support extends JsonRequest<JSONArray> {
    public JsonArrayRequest_Old_Support(int method, String url, JSONObject requestBody, Response.Listener<JSONArray> listener,
                                        Response.ErrorListener errorListener) {
        super(method, url, (requestBody == null) ? null : requestBody.toString(), listener,
                errorListener);
    }

    @Override
    public Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header when it names one, else UTF-8; the
            // cache entry is built from the same headers.
            String jsonString =
                    new String(
                            response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONArray(jsonString),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}

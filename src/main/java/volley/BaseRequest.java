package volley;

import com.android.volley.Response;

import java.util.Collections;
import java.util.Map;

/**
 * A request of the ApiClient: the headers it sends (i(), unless a request overrides getHeaders
 * itself).
 */
public abstract class BaseRequest extends app.request.Request<Object> {

    public BaseRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    @Override
    public Map getHeaders() {
        return i();
    }

    /** The headers the request sends. */
    public Map i() {
        return Collections.emptyMap();
    }
}

package app.transport;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** The outcome of parsing a reply: a result with its cache entry, or an error. */
public class RequestResult {
    public final Object result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    public RequestResult(Object result, Cache.Entry cacheEntry, VolleyError error) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = error;
    }

    public static RequestResult success(Object result, Cache.Entry cacheEntry) {
        return new RequestResult(result, cacheEntry, null);
    }

    public static RequestResult error(VolleyError error) {
        return new RequestResult(null, null, error);
    }

    /** The same outcome as Volley's Response, for Volley's dispatcher. */
    public Response toResponse() {
        return error == null ? Response.success(result, cacheEntry) : Response.error(error);
    }
}

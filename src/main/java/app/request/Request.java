package app.request;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

/**
 * A Volley request with the fields the code sets and reads on it: the retry policy the senders
 * set (Volley's queue reads it through getRetryPolicy), and the queue, sequence number and cache
 * flag that app.cache.ViewBinding.add2 keeps.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    // the app.cache.ViewBinding queue that add2 put it in
    public Object requestQueue;
    public int sequence;
    public boolean shouldCache;
    public RetryPolicy retryPolicy;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        // Only GET and HEAD replies are cached, as Volley does.
        this.shouldCache = shouldCache();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy != null ? retryPolicy : super.getRetryPolicy();
    }
}

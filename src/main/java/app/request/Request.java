package app.request;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

import app.cache.ViewBinding;

/**
 * A Volley request as the app's request queue (app.cache.ViewBinding) takes it: the queue it was
 * added to, its sequence number there, whether it goes through the cache queue first, and the
 * retry policy set on it.
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    public ViewBinding requestQueue;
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

    /** Higher priority first, then in the order the requests were added. */
    @Override
    public int compareTo(com.android.volley.Request<T> other) {
        Priority left = getPriority();
        Priority right = other.getPriority();
        if (left != right) {
            return right.ordinal() - left.ordinal();
        }
        int otherSequence = other instanceof Request ? ((Request<T>) other).sequence : 0;
        return sequence - otherSequence;
    }
}

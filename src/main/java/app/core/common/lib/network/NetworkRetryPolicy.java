package app.core.common.lib.network;

import com.android.volley.DefaultRetryPolicy;

/** The retry policy of NetWorkRequest's requests: timeout, number of retries and backoff. */
public final class NetworkRetryPolicy extends DefaultRetryPolicy {

    public NetworkRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}

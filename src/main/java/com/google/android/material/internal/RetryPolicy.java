package com.google.android.material.internal;

import com.android.volley.DefaultRetryPolicy;

/** The ApiClient's retry policy: timeout, number of retries and backoff, as Volley applies them. */
public final class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, int backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, (float) backoffMultiplier);
    }
}

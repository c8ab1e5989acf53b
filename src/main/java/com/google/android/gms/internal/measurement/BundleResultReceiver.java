package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the measurement service's result receiver (a binder stub): keeps the bundle that a
 * call hands back.
 */
public final class BundleResultReceiver {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Bundle result;

    public final void send(Bundle bundle) {
        this.result = bundle;
        this.done.countDown();
    }

    /** Waits up to timeoutMs for the bundle; null when none came. */
    public final Bundle awaitResult(long timeoutMs) {
        try {
            this.done.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
        return this.result;
    }

    /** The value under "r", as the given class; null when there is none. */
    public static Object resultAs(Bundle bundle, Class type) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get("r");
        return value == null ? null : type.cast(value);
    }
}

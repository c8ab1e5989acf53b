package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/**
 * Lazy loading provider implementation. The delegate provider will be evaluated only on first get()
 * and cached forever.
 */
public final class q_2 implements Provider {
    /**
     * Sentinel for "not yet computed". A delegate that returns null is still cached and never
     * asked again.
     */
    public static final Object c = new Object();

    public volatile Provider b;
    public volatile Object a = c;

    public q_2(Provider provider) {
        this.b = provider;
    }

    @Override
    public final Object get() {
        Object res = this.a;
        Object uninitialized = c;
        if (res == uninitialized) {
            synchronized (this) {
                res = this.a;
                // Checked again under the lock, so concurrent first callers run delegate.get() at
                // most once.
                if (res == uninitialized) {
                    Provider delegate = this.b;
                    this.a = res = delegate.get();
                    // The delegate is dropped once its value is cached. b stays null from then on.
                    this.b = null;
                }
            }
        }
        return res;
    }
}

/*
 * Collects the results of pending providers into a set on the first get() and returns an
 * unmodifiable view of that set afterwards.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Provider implementation returning a set.
 */
public final class r_2 implements Provider {
    public volatile Set b;

    public volatile Set a;

    /**
     * Drains a into b, then sets a to null, so it can run only once; a second call throws
     * NullPointerException.
     */
    public final synchronized void a() {
        Iterator itPending = this.a.iterator();
        while (itPending.hasNext()) {
            this.b.add(((Provider)itPending.next()).get());
        }
        this.a = null;
    }

    @Override
    public final Object get() {
        // b is volatile, and the recheck under the lock ensures only one thread creates the set
        // and drains the pending providers.
        if (this.b == null) {
            synchronized (this) {
                if (this.b == null) {
                    this.b = Collections.newSetFromMap(new ConcurrentHashMap());
                    a();
                }
            }
        }
        return Collections.unmodifiableSet(this.b);
    }
}

/*
 * Stand-in for the measurement service (Firebase Analytics internals, not served by Maven
 * Central): it holds the log (u).
 */
package com.google.android.gms.measurement.internal;

public final class w1_2 {
    public final d1_2 u = new d1_2();

    /** A component is read only once it exists. */
    public static void p(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

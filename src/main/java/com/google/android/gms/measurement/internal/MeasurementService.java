/*
 * Stand-in for the measurement service (Firebase Analytics internals, not served by Maven
 * Central): it holds the log.
 */
package com.google.android.gms.measurement.internal;

public final class MeasurementService {
    public final MeasurementLog log = new MeasurementLog();

    /** A component is read only once it exists. */
    public static void checkCreated(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

/*
 * Stand-in for the measurement service's log (Firebase Analytics internals, not served by Maven
 * Central): error takes error messages, written to the Android log.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class MeasurementLog {
    public final Level error = new Level();

    public static final class Level {
        public final void log(String message) {
            Log.e("FA", message);
        }

        public final void logValue(Object value, String message) {
            Log.e("FA", message + ": " + value);
        }
    }
}

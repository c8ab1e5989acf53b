/*
 * Stand-in for the measurement service's log (Firebase Analytics internals, not served by Maven
 * Central): r takes error messages, written to the Android log.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class d1_2 {
    public final Level r = new Level();

    public static final class Level {
        public final void a(String message) {
            Log.e("FA", message);
        }

        public final void b(Object value, String message) {
            Log.e("FA", message + ": " + value);
        }
    }
}

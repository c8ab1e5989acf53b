/*
 * Stand-in for the measurement service's preferences store (Firebase Analytics internals, not
 * served by Maven Central): its SharedPreferences and the service whose log reports problems.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class MeasurementPreferences {
    public final Object service;
    private final Context context;

    public MeasurementPreferences(Context context, MeasurementService service) {
        this.context = context;
        this.service = service;
    }

    public final SharedPreferences getPreferences() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}

/*
 * Stand-in for the measurement service's preferences store (Firebase Analytics internals, not
 * served by Maven Central): its SharedPreferences and the service (m) whose log reports problems.
 */
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.content.SharedPreferences;

public final class k1_2 {
    public final Object m;
    private final Context context;

    public k1_2(Context context, w1_2 service) {
        this.context = context;
        this.m = service;
    }

    public final SharedPreferences x() {
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}

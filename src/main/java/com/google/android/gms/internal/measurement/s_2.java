package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Shrunk helper: the measurement client (zzef in play-services-measurement-sdk-api); a is the
 * served client and c its AppMeasurementSdk.
 */
public final class s_2 {
    public final zzef a;
    public final AppMeasurementSdk c;

    public s_2(zzef client) {
        this.a = client;
        this.c = client.zzd();
    }

    /** The process-wide client, created on the first call. */
    public static s_2 f(Context context, String origin, String appId, Bundle bundle) {
        return new s_2(zzef.zzg(context, origin, appId, null, bundle));
    }

    /** Runs a call on the client. */
    public final void d(i_2 call) {
        call.run();
    }
}

package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Shrunk helper: the measurement client (zzef in play-services-measurement-sdk-api); client is the
 * served client and sdk its AppMeasurementSdk.
 */
public final class MeasurementClient {
    public final zzef client;
    public final AppMeasurementSdk sdk;

    public MeasurementClient(zzef client) {
        this.client = client;
        this.sdk = client.zzd();
    }

    /** The process-wide client, created on the first call. */
    public static MeasurementClient getInstance(Context context, String origin, String appId, Bundle bundle) {
        return new MeasurementClient(zzef.zzg(context, origin, appId, null, bundle));
    }

    /** Runs a call on the client. */
    public final void run(ValueByTypeCall call) {
        call.run();
    }
}

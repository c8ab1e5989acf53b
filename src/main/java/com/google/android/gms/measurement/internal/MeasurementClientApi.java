package com.google.android.gms.measurement.internal;

/**
 * Shrunk helper: the measurement client's interface as the SDK's wrapper implements it
 * (play-services-measurement); its callers need no member of it.
 */
public interface MeasurementClientApi {
}

package app.analytics.connector;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * The analytics connector over a measurement client; AnalyticsRegistrar keeps one per process.
 */
public final class MeasurementConnector {
    public static volatile MeasurementConnector instance;
    public final AppMeasurementSdk sdk;

    public MeasurementConnector(AppMeasurementSdk sdk) {
        this.sdk = sdk;
    }
}

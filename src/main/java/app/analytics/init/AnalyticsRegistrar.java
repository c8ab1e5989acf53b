package app.analytics.init;

import android.content.Context;
import android.os.Bundle;

import app.analytics.connector.DataCollectionExecutor;
import app.analytics.connector.DataCollectionHandler;
import app.analytics.connector.MeasurementConnector;
import app.network2.SessionComponent;
import events.Subscriber;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.components.g_2;
import com.google.firebase.components.o_2;
import com.google.firebase.e_2;

/**
 * Builds the single process-wide MeasurementConnector; later calls return that same instance
 * whatever component is passed.
 */
public final class AnalyticsRegistrar implements g_2 {
    public static final AnalyticsRegistrar INSTANCE = new AnalyticsRegistrar();

    @Override
    public final Object h(SessionComponent sessionComponent) {
        e_2 firebaseApp = (e_2) sessionComponent.get(e_2.class);
        Context context = (Context) sessionComponent.get(Context.class);
        Subscriber subscriber = (Subscriber) sessionComponent.get(Subscriber.class);
        // All required components are checked before any shared state is touched, so a missing one
        // throws without creating the connector.
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked under the class lock, so concurrent callers construct the connector at
        // most once.
        if (MeasurementConnector.instance == null) {
            synchronized (MeasurementConnector.class) {
                if (MeasurementConnector.instance == null) {
                    Bundle bundle = new Bundle(1);
                    firebaseApp.a();
                    // Only the app named "[DEFAULT]" registers the data-collection subscriber and
                    // passes its collection flag; any other app passes an empty bundle.
                    if ("[DEFAULT]".equals(firebaseApp.b)) {
                        ((o_2) subscriber).a(DataCollectionExecutor.INSTANCE, DataCollectionHandler.INSTANCE);
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.f());
                    }
                    MeasurementConnector.instance = new MeasurementConnector(MeasurementClient.getInstance(context, null, null, bundle).sdk);
                }
            }
        }
        return MeasurementConnector.instance;
    }
}

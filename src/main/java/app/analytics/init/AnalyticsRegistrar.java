/*
 * Builds the measurement connector lazily and stores it in the static
 * MeasurementConnector.instance, so later calls return the stored object while that field is
 * non-null. It first pulls the FirebaseApp, Context and Subscriber out of the component container
 * and checks them. Only for the app named "[DEFAULT]" does it register the data-collection
 * executor and handler on the subscriber and put the app's data-collection flag into the bundle.
 * The bundle is then handed to MeasurementClient.
 */
package app.analytics.init;

import android.content.Context;
import android.os.Bundle;

import app.analytics.connector.DataCollectionExecutor;
import app.analytics.connector.DataCollectionHandler;
import app.analytics.connector.MeasurementConnector;
import events.Subscriber;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.o_2;
import com.google.firebase.FirebaseApp;

public final class AnalyticsRegistrar implements ComponentFactory {
    /**
     * Shared factory object; the factory keeps no state of its own, so one instance serves every
     * container.
     */
    public static final AnalyticsRegistrar INSTANCE = new AnalyticsRegistrar();

    @Override
    public final Object create(ComponentContainer sessionComponent) {
        FirebaseApp firebaseApp = sessionComponent.get(FirebaseApp.class);
        Context context = sessionComponent.get(Context.class);
        Subscriber subscriber = sessionComponent.get(Subscriber.class);
        // Preconditions.checkNotNull throws NullPointerException, so a container that lacks any of
        // the three components fails here, before the connector is built.
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        // The application context must also be non-null before the measurement client is created
        // from this context.
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking: the outer test skips the lock once the connector exists, and the
        // inner test under the class lock stops two racing threads from each building one.
        if (MeasurementConnector.instance == null) {
            synchronized (MeasurementConnector.class) {
                if (MeasurementConnector.instance == null) {
                    Bundle bundle = new Bundle(1);
                    firebaseApp.getApplicationContext();
                    // An app with any other name gets an empty one-slot bundle and no
                    // subscription. Because the connector is built once, the app seen by the first
                    // call decides which path runs.
                    if ("[DEFAULT]".equals(firebaseApp.getName())) {
                        ((o_2) subscriber).a(DataCollectionExecutor.INSTANCE, DataCollectionHandler.INSTANCE);
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    MeasurementConnector.instance = new MeasurementConnector(MeasurementClient.getInstance(context, null, null, bundle).sdk);
                }
            }
        }
        return MeasurementConnector.instance;
    }
}

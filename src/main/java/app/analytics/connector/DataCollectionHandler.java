package app.analytics.connector;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

/**
 * Passes a change of the app's data-collection default on to the measurement client of the
 * process-wide connector.
 */
public final class DataCollectionHandler implements EventHandler {
    public static final DataCollectionHandler INSTANCE = new DataCollectionHandler();

    @Override
    public final void handle(Event event) {
        boolean enabled = ((DataCollectionDefaultChange) event.getPayload()).enabled;
        synchronized (MeasurementConnector.class) {
            ((MeasurementConnector) Preconditions.checkNotNull(MeasurementConnector.instance)).sdk.zza(enabled);
        }
    }
}

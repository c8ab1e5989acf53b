/*
 * Fetches a value of a given type from a MeasurementClient synchronously. It queues a call that
 * carries a new result receiver, then waits for the receiver before returning.
 */
package app.remote;

import com.google.android.gms.internal.measurement.BundleResultReceiver;
import com.google.android.gms.internal.measurement.ValueByTypeCall;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.measurement.internal.MeasurementClientApi;

public final class SyncCallBridge implements MeasurementClientApi {
    public final MeasurementClient service;

    public SyncCallBridge(MeasurementClient service) {
        this.service = service;
    }

    public final Object fetchValue(int type) {
        MeasurementClient target = this.service;
        BundleResultReceiver receiver = new BundleResultReceiver();
        ValueByTypeCall call = new ValueByTypeCall(target, receiver, type);
        target.run(call);
        // Blocks the calling thread for up to 15000 ms while waiting, then reads the result as an
        // Object.
        return BundleResultReceiver.resultAs(receiver.awaitResult(15000L), Object.class);
    }
}

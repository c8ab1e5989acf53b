package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Stand-in for the measurement client's call that asks the service for a value by type (a binder
 * call): the served client answers it, and the value goes to the receiver under "r".
 */
public final class ValueByTypeCall implements Runnable {
    public final MeasurementClient client;
    public final BundleResultReceiver receiver;
    public final int type;

    public ValueByTypeCall(MeasurementClient target, BundleResultReceiver receiver, int type) {
        this.client = target;
        this.receiver = receiver;
        this.type = type;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("r", (Serializable) this.client.client.zzi(this.type));
        this.receiver.send(bundle);
    }
}

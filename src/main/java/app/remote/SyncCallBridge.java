package app.remote;

import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.measurement.internal.W1_2;

public final class SyncCallBridge implements W1_2 {
    public final s_2 service;

    public SyncCallBridge(s_2 service) {
        this.service = service;
    }

    /**
     * A new receiver is built for every call, so separate calls never share a result object.
     */
    public final Object fetchValue(int type) {
        s_2 target = this.service;
        N2_2 receiver = new N2_2();
        i_2 call = new i_2(target, receiver, type);
        target.d(call);
        return N2_2.x0(receiver.w0(15000L), Object.class);
    }
}

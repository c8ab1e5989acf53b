/*
 * Binder stub registered under the IOnMarkerClickListener descriptor, holding the
 * ApproverResponseListener supplied at construction.
 */
package app.maps.lifecycle;

import mapinternal.MarkerListenerStub;

public final class MarkerClickProxy extends MarkerListenerStub {
    public final ApproverResponseListener listener;

    public MarkerClickProxy(ApproverResponseListener onMarkerClickListener) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
        this.listener = onMarkerClickListener;
    }
}

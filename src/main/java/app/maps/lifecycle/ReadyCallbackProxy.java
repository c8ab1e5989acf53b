/*
 * Binder stub under the IOnMapReadyCallback descriptor that carries a MapReadyCallback;
 * MapFragmentDelegate.getMapAsync sends it to the remote delegate.
 */
package app.maps.lifecycle;

import mapinternal.ReadyCallbackStub;

public final class ReadyCallbackProxy extends ReadyCallbackStub {
    public final MapReadyCallback callback;

    public ReadyCallbackProxy(MapReadyCallback mapReadyCallback) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
        this.callback = mapReadyCallback;
    }
}

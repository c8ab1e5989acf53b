/*
 * Binder stub registered under the IOnMapClickListener descriptor, holding the MapClickListener
 * given at construction.
 */
package app.maps.lifecycle;

import mapinternal.MapListenerStub;

public final class MapClickProxy extends MapListenerStub {
    public final MapClickListener listener;

    public MapClickProxy(MapClickListener onMapClickListener) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
        this.listener = onMapClickListener;
    }
}

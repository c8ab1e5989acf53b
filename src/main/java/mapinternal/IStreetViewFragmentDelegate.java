package mapinternal;

import android.os.IBinder;

/**
 * Stand-in for the maps SDK's remote street view fragment delegate: a binder proxy that
 * StreetViewFragmentDelegate sends its lifecycle calls through.
 */
public final class IStreetViewFragmentDelegate extends DelegateProxy {

    public IStreetViewFragmentDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate");
    }
}

package mapinternal;

import android.os.IBinder;

/**
 * Stand-in for the maps SDK's remote map fragment delegate: a binder proxy that MapFragmentDelegate
 * sends its lifecycle calls through.
 */
public final class IMapFragmentDelegate extends DelegateProxy {

    public IMapFragmentDelegate(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }
}

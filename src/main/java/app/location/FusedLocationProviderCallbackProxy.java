package app.location;

import android.os.IBinder;

import support.RemoteProxy;

/**
 * Stand-in for the location API's fused location provider callback proxy: the callback of another
 * process, reached over its binder.
 */
public final class FusedLocationProviderCallbackProxy extends RemoteProxy implements FusedLocationProviderCallback {

    public FusedLocationProviderCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }
}

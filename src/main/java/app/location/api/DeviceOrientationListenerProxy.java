package app.location.api;

import android.os.IBinder;

import support.RemoteProxy;

/**
 * Stand-in for the location API's device orientation listener proxy: the listener of another
 * process, reached over its binder.
 */
public final class DeviceOrientationListenerProxy extends RemoteProxy implements DeviceOrientationListener {

    public DeviceOrientationListenerProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}

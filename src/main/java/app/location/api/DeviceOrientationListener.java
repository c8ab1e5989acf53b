package app.location.api;

import android.os.IInterface;

/**
 * Stand-in for the location API's remote device orientation listener: a binder interface.
 */
public interface DeviceOrientationListener extends IInterface {
}

package app.location;

import android.os.IInterface;

/**
 * Stand-in for the location API's remote fused location provider callback: a binder interface.
 */
public interface FusedLocationProviderCallback extends IInterface {
}

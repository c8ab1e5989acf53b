package wrapper;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Turns a binder read from a reply into an object wrapper. A wrapper of this process is returned
 * as itself; any other binder is wrapped, and ObjectWrapper.unwrap reads the object through it.
 */
public final class ObjectWrapperFactory {

    private ObjectWrapperFactory() {
    }

    public static RemoteObjectWrapper asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        if (local instanceof RemoteObjectWrapper) {
            return (RemoteObjectWrapper) local;
        }
        return () -> binder;
    }
}

package wrapper;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * An object wrapper as it comes back over a binder: the remote side's IObjectWrapper.
 */
public interface RemoteObjectWrapper extends IObjectWrapper {
}

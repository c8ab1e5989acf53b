/*
 * Lazily creates the remote map fragment delegate for a DeferredLifecycleHelper once both a host
 * Activity and a creation listener are present, then replays map-ready callbacks queued before the
 * delegate existed. createDelegate stores the listener and tries creation; nothing happens while
 * activity is null or a delegate already exists.
 */
package app.maps.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;
import mapinternal.MapCreator;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;

import java.util.ArrayList;

import mapinternal.IMapFragmentDelegate;

public final class MapFragmentHelper extends DeferredLifecycleHelper {
    public OnDelegateCreatedListener delegateCreatedListener;
    public final Fragment fragment;
    /**
     * Raw list of MapReadyCallback instances waiting for the delegate; emptied once they are
     * handed to getMapAsync.
     */
    public final ArrayList pendingCallbacks = new ArrayList();
    public Activity activity;

    public MapFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void createDelegate(OnDelegateCreatedListener onDelegateCreatedListener) {
        this.delegateCreatedListener = onDelegateCreatedListener;
        createDelegateIfReady();
    }

    public final void createDelegateIfReady() {
        Activity activity = this.activity;
        if (activity != null && this.delegateCreatedListener != null && getDelegate() == null) {
            try {
                MapsInitializer.initialize(activity);
                IMapFragmentDelegate mapFragmentDelegate = MapCreator.forContext(activity).createMapFragmentDelegate(ObjectWrapper.wrap(activity));
                // A null delegate from the creator ends the attempt without notifying the
                // listener, and queued callbacks stay pending.
                if (mapFragmentDelegate == null) {
                    return;
                }
                // The loop reads the delegate back through getDelegate(), which depends on the
                // listener having stored it, so this call must come first.
                this.delegateCreatedListener.onDelegateCreated(new MapFragmentDelegate(this.fragment, mapFragmentDelegate));
                for (MapReadyCallback mapReadyCallback : (ArrayList<MapReadyCallback>) this.pendingCallbacks) {
                    ((MapFragmentDelegate) getDelegate()).getMapAsync(mapReadyCallback);
                }
                // Two queued callbacks lead to two getMapAsync calls; clearing afterwards keeps a
                // later attempt from sending them again.
                this.pendingCallbacks.clear();
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (com.google.android.gms.common.GooglePlayServicesNotAvailableException e) {
                // Initialization failed; the delegate stays unset.
                return;
            }
        }
    }
}

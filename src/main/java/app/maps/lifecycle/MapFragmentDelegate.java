/*
 * Forwards each lifecycle event of a platform Fragment hosting a map to a remote
 * IMapFragmentDelegate by writing arguments into a Parcel and sending a transaction whose code
 * selects the remote operation. Methods that pass saved state copy the caller's Bundle into a
 * fresh one, send that copy, then copy it back into the caller's Bundle. Events without arguments
 * send the parcel from obtainParcel unfilled. getMapAsync is the only call not tied to a lifecycle
 * event; it registers a ready callback through a binder proxy. Every RemoteException is rethrown
 * as the unchecked RuntimeRemoteException.
 */
package app.maps.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

import mapinternal.IMapFragmentDelegate;
import parcel.ParcelUtils;
import remote.BundleHelper;
import com.google.android.gms.dynamic.IObjectWrapper;
import wrapper.ObjectWrapperFactory;

public final class MapFragmentDelegate implements LifecycleDelegate {
    public final Fragment fragment;
    public final IMapFragmentDelegate remote;

    /**
     * Both arguments are required; Preconditions.checkNotNull throws NullPointerException on null,
     * checking the remote delegate before the fragment.
     */
    public MapFragmentDelegate(Fragment fragment, IMapFragmentDelegate iMapFragmentDelegate) {
        this.remote = Preconditions.checkNotNull(iMapFragmentDelegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    public final void getMapAsync(MapReadyCallback mapReadyCallback) {
        try {
            // The callback is wrapped in a ReadyCallbackProxy and written as a strong interface,
            // so the remote side gets a reference it can call back, not a copy.
            ReadyCallbackProxy readyCallbackProxy = new ReadyCallbackProxy(mapReadyCallback);
            Parcel data = this.remote.obtainParcel();
            ParcelUtils.writeStrongInterface(data, readyCallbackProxy);
            // Nothing is read back; any map result reaches the caller only through the proxied
            // callback.
            this.remote.transact(data, 12);
        } catch (RemoteException e) {
            // A failed binder call is not swallowed. It surfaces wrapped in RuntimeRemoteException, as in every
            // method here.
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleHelper.copyBundle(bundle, bundle2);
            // Options stored under "MapOptions" in the fragment's arguments are added to the
            // copied state, so the remote side receives both in one Bundle; with no arguments, or
            // without that key, only the copy is sent.
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleHelper.putParcelable(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            Parcel data = iMapFragmentDelegate.obtainParcel();
            ParcelUtils.writeTypedObject(data, bundle2);
            iMapFragmentDelegate.transact(data, 3);
            // Copying back leaves the caller's Bundle also holding the MapOptions entry added
            // above.
            BundleHelper.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleHelper.copyBundle(bundle, bundle2);
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            // The inflater and container cross the binder as object references, written in the
            // order inflater, container, state; parcel fields are read sequentially, so this order
            // matters.
            IObjectWrapper wrap = ObjectWrapper.wrap(layoutInflater);
            IObjectWrapper wrap2 = ObjectWrapper.wrap(viewGroup);
            Parcel data = iMapFragmentDelegate.obtainParcel();
            ParcelUtils.writeStrongInterface(data, wrap);
            ParcelUtils.writeStrongInterface(data, wrap2);
            ParcelUtils.writeTypedObject(data, bundle2);
            Parcel reply = iMapFragmentDelegate.transactForReply(data, 4);
            // The binder is converted to an IObjectWrapper before the reply is recycled, since a
            // recycled Parcel must not be read; the View is unwrapped and cast afterwards.
            IObjectWrapper asInterface = ObjectWrapperFactory.asInterface(reply.readStrongBinder());
            reply.recycle();
            BundleHelper.copyBundle(bundle2, bundle);
            return (View) ObjectWrapper.unwrap(asInterface);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            iMapFragmentDelegate.transact(iMapFragmentDelegate.obtainParcel(), 8);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            iMapFragmentDelegate.transact(iMapFragmentDelegate.obtainParcel(), 7);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        // Read before the try block, so a null attrs bundle or a wrong type under "MapOptions"
        // throws directly instead of as RuntimeRemoteException.
        GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
        try {
            Bundle bundle3 = new Bundle();
            BundleHelper.copyBundle(bundle2, bundle3);
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            IObjectWrapper wrap = ObjectWrapper.wrap(activity);
            Parcel data = iMapFragmentDelegate.obtainParcel();
            ParcelUtils.writeStrongInterface(data, wrap);
            // Arguments go in the order activity wrapper, map options, copy of the saved state.
            ParcelUtils.writeTypedObject(data, googleMapOptions);
            ParcelUtils.writeTypedObject(data, bundle3);
            iMapFragmentDelegate.transact(data, 2);
            BundleHelper.copyBundle(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            iMapFragmentDelegate.transact(iMapFragmentDelegate.obtainParcel(), 9);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            iMapFragmentDelegate.transact(iMapFragmentDelegate.obtainParcel(), 6);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            iMapFragmentDelegate.transact(iMapFragmentDelegate.obtainParcel(), 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleHelper.copyBundle(bundle, bundle2);
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            Parcel data = iMapFragmentDelegate.obtainParcel();
            ParcelUtils.writeTypedObject(data, bundle2);
            Parcel reply = iMapFragmentDelegate.transactForReply(data, 10);
            // The reply starts with a flag int: nonzero means a Bundle follows and is read into
            // the copy; zero leaves the copy equal to the input, which is then copied back.
            if (reply.readInt() != 0) {
                bundle2.readFromParcel(reply);
            }
            reply.recycle();
            // The caller sees the remote state only through this copy back into its own Bundle.
            BundleHelper.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            // Start and stop send codes 15 and 16 here, while StreetViewFragmentDelegate uses 13
            // and 14 for the same events.
            iMapFragmentDelegate.transact(iMapFragmentDelegate.obtainParcel(), 15);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            IMapFragmentDelegate iMapFragmentDelegate = this.remote;
            iMapFragmentDelegate.transact(iMapFragmentDelegate.obtainParcel(), 16);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

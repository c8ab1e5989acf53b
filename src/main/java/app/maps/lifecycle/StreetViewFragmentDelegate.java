/*
 * Forwards lifecycle events of a platform Fragment showing a Street View panorama to a remote
 * IStreetViewFragmentDelegate, one parcel transaction per event, with the transaction code
 * selecting the operation. Methods carrying saved state send a fresh copy of the caller's Bundle
 * and copy it back afterwards, so the caller's Bundle ends up with whatever the copy holds. Events
 * with no data send the parcel from obtainParcel unfilled. Every RemoteException is rethrown as
 * the unchecked RuntimeRemoteException.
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

import mapinternal.IStreetViewFragmentDelegate;
import parcel.ParcelUtils;
import remote.BundleHelper;
import com.google.android.gms.dynamic.IObjectWrapper;
import wrapper.ObjectWrapperFactory;

public final class StreetViewFragmentDelegate implements LifecycleDelegate {
    public final Fragment fragment;
    public final IStreetViewFragmentDelegate remote;

    /**
     * Both arguments must be non-null; checkNotNull throws NullPointerException, checking the
     * remote delegate first.
     */
    public StreetViewFragmentDelegate(Fragment fragment, IStreetViewFragmentDelegate iStreetViewFragmentDelegate) {
        this.remote = Preconditions.checkNotNull(iStreetViewFragmentDelegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    public final void getStreetViewPanoramaAsync() {
        try {
            // No caller callback is involved: a new StreetViewReadyProxy holding only its
            // descriptor is written as a binder, and nothing is read back.
            StreetViewReadyProxy streetViewReadyProxy = new StreetViewReadyProxy("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
            Parcel data = this.remote.obtainParcel();
            ParcelUtils.writeStrongInterface(data, streetViewReadyProxy);
            this.remote.transact(data, 12);
        } catch (RemoteException e) {
            // Binder failures surface wrapped in RuntimeRemoteException, as in every method here.
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            // The caller's Bundle is copied first so the options put below land only in the copy
            // until the final copy-back.
            BundleHelper.copyBundle(bundle, bundle2);
            Bundle arguments = this.fragment.getArguments();
            // Panorama options from the fragment's arguments ride along in the copied state under
            // "StreetViewPanoramaOptions"; with no arguments or no such key only the copy is sent.
            if (arguments != null && arguments.containsKey("StreetViewPanoramaOptions")) {
                BundleHelper.putParcelable(bundle2, "StreetViewPanoramaOptions", arguments.getParcelable("StreetViewPanoramaOptions"));
            }
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            Parcel data = iStreetViewFragmentDelegate.obtainParcel();
            ParcelUtils.writeTypedObject(data, bundle2);
            iStreetViewFragmentDelegate.transact(data, 3);
            // The copy-back leaves the caller's Bundle also holding the options entry added above.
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
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            // Inflater and container are wrapped as object references and written before the state
            // copy; parcel fields are read sequentially, so this order matters.
            IObjectWrapper wrap = ObjectWrapper.wrap(layoutInflater);
            IObjectWrapper wrap2 = ObjectWrapper.wrap(viewGroup);
            Parcel data = iStreetViewFragmentDelegate.obtainParcel();
            ParcelUtils.writeStrongInterface(data, wrap);
            ParcelUtils.writeStrongInterface(data, wrap2);
            ParcelUtils.writeTypedObject(data, bundle2);
            Parcel reply = iStreetViewFragmentDelegate.transactForReply(data, 4);
            // The binder is turned into an IObjectWrapper before the reply is recycled, because a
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
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            // Teardown and low-memory events carry no data; the transaction code alone tells the
            // remote which event happened.
            iStreetViewFragmentDelegate.transact(iStreetViewFragmentDelegate.obtainParcel(), 8);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onDestroyView() {
        try {
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            iStreetViewFragmentDelegate.transact(iStreetViewFragmentDelegate.obtainParcel(), 7);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onInflate(Activity activity, Bundle bundle, Bundle bundle2) {
        try {
            Bundle bundle3 = new Bundle();
            BundleHelper.copyBundle(bundle2, bundle3);
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            IObjectWrapper wrap = ObjectWrapper.wrap(activity);
            Parcel data = iStreetViewFragmentDelegate.obtainParcel();
            ParcelUtils.writeStrongInterface(data, wrap);
            // Unlike the map delegate's onInflate, no options are read from the attrs bundle: null
            // is written in the options slot and the bundle argument is not used.
            ParcelUtils.writeTypedObject(data, null);
            ParcelUtils.writeTypedObject(data, bundle3);
            iStreetViewFragmentDelegate.transact(data, 2);
            BundleHelper.copyBundle(bundle3, bundle2);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onLowMemory() {
        try {
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            iStreetViewFragmentDelegate.transact(iStreetViewFragmentDelegate.obtainParcel(), 9);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            iStreetViewFragmentDelegate.transact(iStreetViewFragmentDelegate.obtainParcel(), 6);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            iStreetViewFragmentDelegate.transact(iStreetViewFragmentDelegate.obtainParcel(), 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        try {
            Bundle bundle2 = new Bundle();
            BundleHelper.copyBundle(bundle, bundle2);
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            Parcel data = iStreetViewFragmentDelegate.obtainParcel();
            ParcelUtils.writeTypedObject(data, bundle2);
            Parcel reply = iStreetViewFragmentDelegate.transactForReply(data, 10);
            // A nonzero leading int in the reply means a Bundle follows and is read into the copy;
            // zero leaves the copy equal to the input, so the caller's Bundle keeps its content.
            if (reply.readInt() != 0) {
                bundle2.readFromParcel(reply);
            }
            reply.recycle();
            BundleHelper.copyBundle(bundle2, bundle);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            // Start and stop use codes 13 and 14 here, where MapFragmentDelegate uses 15 and 16.
            iStreetViewFragmentDelegate.transact(iStreetViewFragmentDelegate.obtainParcel(), 13);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            IStreetViewFragmentDelegate iStreetViewFragmentDelegate = this.remote;
            iStreetViewFragmentDelegate.transact(iStreetViewFragmentDelegate.obtainParcel(), 14);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}

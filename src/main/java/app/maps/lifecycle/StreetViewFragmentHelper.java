/*
 * Lazily creates the remote Street View fragment delegate for a DeferredLifecycleHelper once a
 * host Activity and a creation listener are both set, then issues one panorama request per entry
 * queued before creation. createDelegate records the listener and attempts creation; nothing
 * happens while activity is null or a delegate already exists.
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

import mapinternal.IStreetViewFragmentDelegate;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

public final class StreetViewFragmentHelper extends DeferredLifecycleHelper {
    public OnDelegateCreatedListener delegateCreatedListener;
    public final Fragment fragment;
    public Activity activity;
    public final ArrayList pendingCallbacks = new ArrayList();

    public StreetViewFragmentHelper(Fragment fragment) {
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
                // The created delegate goes straight into a StreetViewFragmentDelegate, whose
                // constructor throws NullPointerException if the creator returned null.
                IStreetViewFragmentDelegate streetViewFragmentDelegate = MapCreator.forContext(activity).createStreetViewFragmentDelegate(ObjectWrapper.wrap(activity));
                this.delegateCreatedListener.onDelegateCreated(new StreetViewFragmentDelegate(this.fragment, streetViewFragmentDelegate));
                // Each queued entry is passed to ExtendedHoursUtils.requireNull and then triggers
                // one getStreetViewPanoramaAsync call; the entry itself is not forwarded, so three
                // entries mean three identical requests.
                for (Object pendingCallback : this.pendingCallbacks) {
                    ExtendedHoursUtils.requireNull(pendingCallback);
                    ((StreetViewFragmentDelegate) getDelegate()).getStreetViewPanoramaAsync();
                }
                // Clearing after the loop stops the same entries from being replayed by a later
                // attempt.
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

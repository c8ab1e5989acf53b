/*
 * An operation that, when run against the connected location client, registers a listener for
 * updates matching a LocationRequest. The listener is wrapped in a ListenerHolder tied to the
 * calling thread's Looper, so doExecute must run on a thread that has a Looper, and updates are
 * delivered on it. Registration holds the lock on the client's updatesApi.
 */
package app.location;

import android.os.Looper;
import android.os.RemoteException;

import app.location.api.MapReadyCallback;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdatesOperation extends LocationApiOperation {
    public final LocationRequest locationRequest;
    public final MapReadyCallback listener;

    public LocationUpdatesOperation(GoogleApiClient mGoogleApiClient, LocationRequest mLocationRequest, MapReadyCallback mLocationListener) {
        super(mGoogleApiClient);
        this.locationRequest = mLocationRequest;
        this.listener = mLocationListener;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        LocationServiceClient serviceClient = (LocationServiceClient) anyClient;
        LocationUpdatesCallback updatesCallback = new LocationUpdatesCallback(this);
        LocationRequest request = this.locationRequest;
        MapReadyCallback locationListener = this.listener;
        // A thread without a Looper fails here with IllegalStateException before anything is
        // registered.
        Preconditions.checkState(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
        ListenerHolder createListenerHolder = ListenerHolders.createListenerHolder(locationListener, Looper.myLooper(), MapReadyCallback.class.getSimpleName());
        // Locking on updatesApi keeps concurrent registrations on the same client from
        // interleaving.
        synchronized (serviceClient.updatesApi) {
            serviceClient.updatesApi.requestUpdates(request, createListenerHolder, updatesCallback);
        }
    }
}

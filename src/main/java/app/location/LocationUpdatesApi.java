package app.location;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationRequest;

/**
 * Stand-in for the location API's update registrations: no location service runs here, so nothing
 * is registered and the request is answered as not connected.
 */
public final class LocationUpdatesApi {

    public final void requestUpdates(LocationRequest request, ListenerHolder listener, LocationUpdatesCallback callback) {
        callback.onResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
    }
}

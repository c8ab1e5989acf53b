/*
 * Returns the device's last known location from the location service client registered on a
 * GoogleApiClient, or null when the lookup throws.
 */
package app.location;

import android.location.Location;

import app.location.api.LocationServicesApi;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

public final class LastLocationProvider {

    public final Location getLastLocation(GoogleApiClient mGoogleApiClient) {
        // A null client fails immediately with IllegalArgumentException.
        Preconditions.checkArgument(mGoogleApiClient != null, "GoogleApiClient parameter is required.");
        LocationServiceClient client = (LocationServiceClient) mGoogleApiClient.getClient(LocationServicesApi.CLIENT_KEY);
        // A client built without the location API has no client under this key and fails with
        // IllegalStateException.
        Preconditions.checkState(client != null, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
        try {
            return client.getLastLocation();
        } catch (Exception exception) {
            // Any failure becomes null, so callers must handle a missing location.
            return null;
        }
    }
}

package app.location;

import android.location.Location;

/**
 * Stand-in for the location API's service client: no location service runs here, so no last
 * location is known and update requests go to the stand-in registrations.
 */
public class LocationServiceClient {
    public final LocationUpdatesApi updatesApi = new LocationUpdatesApi();

    public Location getLastLocation() {
        return null;
    }
}

package app.location.api;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the location API's internals: the key under which a GoogleApiClient holds the
 * location service client.
 */
public final class LocationServicesApi {
    public static final Api.ClientKey CLIENT_KEY = new Api.ClientKey();

    private LocationServicesApi() {
    }
}

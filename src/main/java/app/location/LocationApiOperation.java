package app.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationServices;

/**
 * A call of the location API, run on the location service client of a GoogleApiClient; its
 * result is a Status.
 */
public abstract class LocationApiOperation extends BaseImplementation.ApiMethodImpl<Status, Api.AnyClient> {

    public LocationApiOperation(GoogleApiClient googleApiClient) {
        super(LocationServices.API, googleApiClient);
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}

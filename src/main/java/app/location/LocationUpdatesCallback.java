package app.location;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the location API's status callback of one update request: hands the status of the
 * registration to its operation.
 */
public final class LocationUpdatesCallback {
    public final LocationApiOperation operation;

    public LocationUpdatesCallback(LocationApiOperation operation) {
        this.operation = operation;
    }

    public final void onResult(Status status) {
        this.operation.setResult(status);
    }
}

package app.location.api;

import com.google.android.gms.location.LocationListener;

/**
 * The listener a location updates request delivers each new location to.
 */
public interface MapReadyCallback extends LocationListener {
}

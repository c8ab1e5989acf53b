package app.maps.lifecycle;

import com.google.android.gms.maps.GoogleMap;

/**
 * Told when a marker is clicked; MarkerClickProxy carries it to the remote side.
 */
public interface ApproverResponseListener extends GoogleMap.OnMarkerClickListener {
}

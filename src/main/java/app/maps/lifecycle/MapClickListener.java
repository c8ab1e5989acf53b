package app.maps.lifecycle;

import com.google.android.gms.maps.GoogleMap;

/**
 * Told when the map is clicked; MapClickProxy carries it to the remote side.
 */
public interface MapClickListener extends GoogleMap.OnMapClickListener {
}

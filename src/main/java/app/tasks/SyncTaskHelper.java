package app.tasks;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * The Play services availability checks used around the language sync.
 */
public final class SyncTaskHelper {
    public static final GoogleApiAvailabilityLight apiAvailability = GoogleApiAvailabilityLight.getInstance();

    private SyncTaskHelper() {
    }
}

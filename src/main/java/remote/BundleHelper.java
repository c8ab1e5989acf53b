package remote;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.maps.internal.zzby;

/**
 * The maps SDK's state bundle helper under the names its fragment delegates call.
 */
public final class BundleHelper {

    private BundleHelper() {
    }

    /** Copies the map and panorama options, camera, position and ambient flag; nothing when either bundle is null. */
    public static void copyBundle(Bundle from, Bundle to) {
        zzby.zza(from, to);
    }

    /** Puts the value into the bundle's map state. */
    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        zzby.zza(bundle, key, value);
    }
}

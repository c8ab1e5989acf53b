package app.maps.lifecycle;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;

/**
 * The maps initializer under the name the fragment helpers call: prepares the maps SDK for the
 * context before a delegate is created.
 */
public final class EditorActionListener {

    private EditorActionListener() {
    }

    public static int initialize(Context context) {
        return MapsInitializer.initialize(context);
    }
}

package core.shared.data.common.api;

import android.content.Context;

/**
 * The places search client that the places autocomplete adapter keeps; it holds the context it is
 * made with.
 */
public class PlaceSearchClient {
    public Context context;

    public PlaceSearchClient(Context context) {
        this.context = context;
    }
}

package callbacks;

import com.android.volley.toolbox.StreamResponse;

/**
 * Receives a reply handed over as a stream (a download) under the name onSuccess, or the message
 * and title of its failure.
 */
public interface StreamResponseListener extends selectedValues.NetworkCallback {

    void onSuccess(StreamResponse response);

    @Override
    default void onResponse(StreamResponse response) {
        onSuccess(response);
    }
}

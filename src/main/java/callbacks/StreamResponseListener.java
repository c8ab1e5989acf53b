package callbacks;

import com.android.volley.toolbox.c_2;

/**
 * Receives a reply handed over as a stream (a download) under the name onSuccess, or the message
 * and title of its failure.
 */
public interface StreamResponseListener extends selectedValues.NetworkCallback {

    void onSuccess(c_2 response);

    @Override
    default void onResponse(c_2 response) {
        onSuccess(response);
    }
}

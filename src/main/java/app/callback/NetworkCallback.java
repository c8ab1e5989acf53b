package app.callback;

import com.android.volley.toolbox.StreamResponse;

/** Receives a reply handed over as a stream (a download), or the message and title of its failure. */
public interface NetworkCallback {

    void onResponse(StreamResponse response) throws Exception;

    void onError(String message, String title);
}

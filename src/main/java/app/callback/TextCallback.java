package app.callback;

import org.json.JSONException;

/** Receives the text reply of a request, or the message and title of its failure. */
public interface TextCallback {

    void onResponse(String response) throws JSONException;

    void onError(String message, String title);
}

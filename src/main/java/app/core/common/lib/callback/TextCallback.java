package app.core.common.lib.callback;

import org.json.JSONException;

/** Receives the text reply of a NetWorkRequest call, or the message and title of its failure. */
public interface TextCallback {

    void onSuccess(String response) throws JSONException;

    void onError(String message, String title);
}

package app.callback;

import org.json.JSONArray;
import org.json.JSONException;

/** Receives the JSON array reply of a request, or the message and title of its failure. */
public interface JsonResponseCallback {

    void onResponse(JSONArray response) throws JSONException;

    /** The reply was received: hands it to onResponse. */
    default void onSuccess(JSONArray response) throws JSONException {
        onResponse(response);
    }

    void onError(String message, String title);
}

package app.core.common.lib.callback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the JSON reply of a NetWorkRequest call, or the message and title of its failure. Some
 * listeners name the two steps onResponse and onFailure: those are handed the same calls.
 */
public interface NetworkCallback {

    default void onSuccess(JSONObject response) throws JSONException {
        onResponse(response);
    }

    default void onError(String message, String title) {
        onFailure(message, title);
    }

    default void onResponse(JSONObject response) throws JSONException {
    }

    default void onFailure(String message, String title) {
    }
}

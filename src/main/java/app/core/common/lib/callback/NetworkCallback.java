package app.core.common.lib.callback;

import org.json.JSONException;
import org.json.JSONObject;

/** Receives the JSON reply of a NetWorkRequest call, or the message and title of its failure. */
public interface NetworkCallback {

    void onSuccess(JSONObject response) throws JSONException;

    void onError(String message, String title);
}

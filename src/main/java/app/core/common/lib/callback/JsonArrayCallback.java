package app.core.common.lib.callback;

import org.json.JSONArray;
import org.json.JSONException;

/** Receives the JSON array reply of a NetWorkRequest call, or the message and title of its failure. */
public interface JsonArrayCallback {

    void onSuccess(JSONArray response) throws JSONException;

    void onError(String message, String title);
}

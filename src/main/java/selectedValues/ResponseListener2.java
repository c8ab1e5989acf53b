package selectedValues;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the outcome of an ApiClient request: the server's JSON reply, or a message and a title
 * to show when the request failed.
 */
public interface ResponseListener2 {

    void onResponse(JSONObject response) throws JSONException;

    void onError(String message, String title);
}

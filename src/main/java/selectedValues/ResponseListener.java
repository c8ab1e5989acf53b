package selectedValues;

import org.json.JSONException;

/**
 * Receives the text reply of ApiClient.postFormData, or the message and title of its failure. The
 * timing step that comes first hands the reply on through onResult.
 */
public interface ResponseListener extends app.callback.TextCallback {

    default void onResult(String response) throws JSONException {
        onResponse(response);
    }
}

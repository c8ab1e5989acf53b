package app.leave.callbacks;

import org.json.JSONObject;

import selectedValues.ResponseListener2;

/**
 * The reply of an ApiClient request as text (onResult), or its failure message (onError), as the
 * approver leave screens take it.
 */
public interface ResponseHandler extends ResponseListener2 {

    void onResult(String result);

    void onError(String result);

    @Override
    default void onResponse(JSONObject response) {
        onResult(response.toString());
    }

    @Override
    default void onError(String message, String title) {
        onError(message);
    }
}

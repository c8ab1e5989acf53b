package network2;

import org.json.JSONObject;

/**
 * A listener for the JSON reply of an ApiClient request that takes the reply with a status code
 * and a success flag: a reply comes as code 0 and success true; a failed request as code 1 and
 * success false, with no reply.
 */
public interface ResponseCallback extends selectedValues.ResponseListener2 {

    void onResponse(JSONObject response, int statusCode, Boolean isSuccess);

    @Override
    default void onResponse(JSONObject response) {
        onResponse(response, 0, true);
    }

    @Override
    default void onError(String message, String title) {
        onResponse(null, 1, false);
    }
}

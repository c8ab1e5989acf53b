package callbacks;

import com.android.volley.toolbox.StreamResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener the attendance screens hand to ApiClient under this name: the JSON reply of a
 * request (onResponse, which some listeners name onSuccess) or a download handed over as a stream,
 * and in both cases the message and title of a failure.
 */
public interface ResponseListener extends selectedValues.ResponseListener2, selectedValues.NetworkCallback {

    @Override
    default void onResponse(JSONObject response) throws JSONException {
        onSuccess(response);
    }

    default void onSuccess(JSONObject response) throws JSONException {
    }

    @Override
    default void onResponse(StreamResponse response) throws Exception {
    }
}

package app.transport;

import com.android.volley.Response;

/**
 * Receives the parsed result of a request. Volley hands the result to onResponse, which passes it
 * on to onResult.
 */
public interface ApiResponseListener extends Response.Listener {

    void onResult(Object result);

    @Override
    default void onResponse(Object response) {
        onResult(response);
    }
}

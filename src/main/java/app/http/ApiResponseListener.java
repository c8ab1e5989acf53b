package app.http;

/** Receives the parsed result of a request in onResponse. */
public interface ApiResponseListener extends app.transport.ApiResponseListener {

    @Override
    void onResponse(Object response);

    @Override
    default void onResult(Object result) {
        onResponse(result);
    }
}

package app.http;

import app.transport.PermissionError;

/** Receives the failure of a request in onError. */
public interface ErrorListener extends app.transport.ApiErrorListener {

    void onError(PermissionError error);

    @Override
    default void onRequestError(app.transport.PermissionError error) {
        onError((PermissionError) error);
    }
}

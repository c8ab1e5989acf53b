package api;

import app.transport.PermissionError;

/** Receives the failure of a request in onPermissionFailure. */
public interface ErrorListener extends app.transport.ApiErrorListener {

    void onPermissionFailure(PermissionError error);

    @Override
    default void onRequestError(PermissionError error) {
        onPermissionFailure(error);
    }
}

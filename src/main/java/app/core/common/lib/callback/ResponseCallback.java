package app.core.common.lib.callback;

/**
 * Receives the reply of NetWorkRequest.postEncryptedObject, parsed as a JSON tree, or the message
 * and title of its failure.
 */
public interface ResponseCallback {

    void onSuccess(Object response) throws Exception;

    void onError(String message, String title);
}

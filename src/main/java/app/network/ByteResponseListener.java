package app.network;

/**
 * Receives a reply handed over as a stream (a download), under the name its listeners import.
 */
public interface ByteResponseListener extends selectedValues.NetworkCallback {
}

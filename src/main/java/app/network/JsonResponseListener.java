package app.network;

/**
 * The reply of an ApiClient request, under the name its listeners import.
 */
public interface JsonResponseListener extends selectedValues.ResponseListener2 {
}

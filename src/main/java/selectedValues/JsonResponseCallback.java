package selectedValues;

/** A listener for a JSON array reply, under the name ApiClient.postWithVerifier gives it. */
public interface JsonResponseCallback extends app.callback.JsonResponseCallback {
}

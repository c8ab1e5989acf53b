package selectedValues;

/** A listener for a reply handed over as a stream, under the name ApiClient.postUserPin gives it. */
public interface NetworkCallback extends app.callback.NetworkCallback {
}

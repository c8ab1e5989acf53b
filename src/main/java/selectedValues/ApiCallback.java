package selectedValues;

/** A listener for the JSON reply of a request that shows a progress dialog, under the name its handlers give it. */
public interface ApiCallback extends ResponseCallback {
}

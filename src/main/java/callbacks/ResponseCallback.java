package callbacks;

/**
 * The JSON reply callback under the name these screens use: onResponse with the parsed body,
 * onError with the message and its detail.
 */
public interface ResponseCallback extends selectedValues.ResponseListener2 {
}

package selectedValues;

/** A listener for the JSON reply of a request, under the name some screens give it. */
public interface ResponseCallback extends ResponseListener2 {
}

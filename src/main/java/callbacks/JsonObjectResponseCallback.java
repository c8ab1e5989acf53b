package callbacks;

import selectedValues.ResponseListener2;

/**
 * A listener for a JSON object reply, under the name the PIN screens give it.
 */
public interface JsonObjectResponseCallback extends ResponseListener2 {
}

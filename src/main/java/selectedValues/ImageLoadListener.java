package selectedValues;

import app.callback.NetworkCallback;

/**
 * Receives a downloaded image as a stream, or the message and title of the failure.
 */
public interface ImageLoadListener extends NetworkCallback {
}

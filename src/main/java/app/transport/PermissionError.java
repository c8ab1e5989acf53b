package app.transport;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

/**
 * A failed request, with the server's reply when there was one: the base of the app's error
 * types (timeout, no connection, refused credentials, server error, unreadable reply).
 */
public class PermissionError extends VolleyError {

    public PermissionError(NetworkResponse response) {
        super(response);
    }
}

package app.transport;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

import app.http.HttpResponse;

/**
 * A failed request, with the server's reply when there was one: the base of the app's error
 * types (timeout, no connection, refused credentials, server error, unreadable reply).
 */
public class PermissionError extends VolleyError {
    /** The server's reply as the listeners read it; null when there was none. */
    public final HttpResponse response;

    public PermissionError(NetworkResponse response) {
        super(response);
        this.response = response == null || response instanceof HttpResponse ? (HttpResponse) response : new HttpResponse(response);
    }
}

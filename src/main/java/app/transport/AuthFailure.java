package app.transport;

import app.http.HttpResponse;

/** A request failed because the server refused the credentials (HTTP 401 or 403). */
public class AuthFailure extends PermissionError {

    public AuthFailure(HttpResponse response) {
        super(response);
    }
}

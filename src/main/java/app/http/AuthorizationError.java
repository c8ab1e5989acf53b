package app.http;

import app.transport.AuthFailure;

/** A request failed because the server refused the credentials (HTTP 401 or 403). */
public class AuthorizationError extends AuthFailure {

    public AuthorizationError(HttpResponse response) {
        super(response);
    }
}

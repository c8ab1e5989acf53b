package app.transport;

import app.http.HttpResponse;

/** A request failed because the connection failed while the request was under way. */
public class NetworkFailure extends PermissionError {

    public NetworkFailure(HttpResponse response) {
        super(response);
    }
}

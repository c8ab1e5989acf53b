package app.http;

import app.transport.NetworkFailure;

/** A request failed because the connection failed while the request was under way. */
public class NetworkError extends NetworkFailure {

    public NetworkError(HttpResponse response) {
        super(response);
    }
}

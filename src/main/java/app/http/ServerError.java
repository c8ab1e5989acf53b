package app.http;

import app.transport.ServerFailure;

/** A request failed because the server answered with an error status. */
public class ServerError extends ServerFailure {

    public ServerError(HttpResponse response) {
        super(response);
    }
}

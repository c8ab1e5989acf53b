package app.transport;

import app.http.HttpResponse;

/** A request failed because the server answered with an error status. */
public class ServerFailure extends PermissionError {

    public ServerFailure(HttpResponse response) {
        super(response);
    }
}

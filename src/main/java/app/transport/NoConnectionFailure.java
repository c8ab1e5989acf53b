package app.transport;

import app.http.HttpResponse;

/** A request failed because no connection could be made, or the secure connection was refused. */
public class NoConnectionFailure extends NetworkFailure {

    public NoConnectionFailure(HttpResponse response) {
        super(response);
    }
}

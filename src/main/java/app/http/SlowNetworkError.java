package app.http;

import app.transport.NoConnectionFailure;

/** A request failed because no connection could be made, or the secure connection was refused. */
public class SlowNetworkError extends NoConnectionFailure {

    public SlowNetworkError(HttpResponse response) {
        super(response);
    }
}

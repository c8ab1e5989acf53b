package app.http;

import app.transport.TimeoutFailure;

/** A request failed because no answer came within the request's timeout. */
public class TimeoutError extends TimeoutFailure {

    public TimeoutError(HttpResponse response) {
        super(response);
    }
}

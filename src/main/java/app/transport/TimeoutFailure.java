package app.transport;

import app.http.HttpResponse;

/** A request failed because no answer came within the request's timeout. */
public class TimeoutFailure extends PermissionError {

    public TimeoutFailure(HttpResponse response) {
        super(response);
    }
}

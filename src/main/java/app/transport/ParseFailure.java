package app.transport;

import app.http.HttpResponse;

/** The server's reply could not be read as the result the request expects. */
public class ParseFailure extends PermissionError {

    public ParseFailure(Throwable cause, int kind) {
        super((HttpResponse) null);
        initCause(cause);
    }
}

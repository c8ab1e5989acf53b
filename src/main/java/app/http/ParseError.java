package app.http;

import app.transport.ParseFailure;

/** The server's reply could not be read as the result the request expects. */
public class ParseError extends ParseFailure {

    public ParseError(Throwable cause, int kind) {
        super(cause, kind);
    }
}

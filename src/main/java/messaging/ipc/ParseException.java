package messaging.ipc;

/**
 * A syntax error found by the parser: the message tells what was encountered and what was
 * expected, the offset where (0 when unknown).
 */
public class ParseException extends java.text.ParseException {

    public ParseException() {
        super(null, 0);
    }

    public ParseException(String message, int errorOffset) {
        super(message, errorOffset);
    }
}

package svg;

/** An SVG that could not be parsed. */
public final class SvgParseException extends Exception {
    public SvgParseException(Throwable cause) {
        super(cause);
    }
}

package tokens;

/** A piece of an expression: its text and where it starts in the expression. */
public final class Token {
    public final int startPosition;
    public final String tokenString;

    public Token(int startPosition, String tokenString) {
        this.startPosition = startPosition;
        this.tokenString = tokenString;
    }
}

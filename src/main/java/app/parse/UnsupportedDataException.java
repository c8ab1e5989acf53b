/*
 * Unsupported-data parse error whose kind decides how the end position is derived from a token and
 * whether toString adds a ParseException wrapper.
 */
package app.parse;

import tokens.Token;

public final class UnsupportedDataException extends BaseParseException {

    // 1 ends the range on the token's last character and wraps toString; other values end it just past the token
    public final int kind;

    public static UnsupportedDataException forOperation(Token t) {
        return new UnsupportedDataException(t, "Unsupported data types in operation", 0);
    }

    /**
     * For a token at start 10 with text "abc", the end is 12 when kind is 1 and 13 for any other
     * kind. forOperation passes kind 0.
     */
    public UnsupportedDataException(Token t, String message, int kind) {
        super(t.startPosition, t.startPosition + t.tokenString.length() - (kind == 1 ? 1 : 0), t.tokenString, message);
        this.kind = kind;
    }

    public UnsupportedDataException(int startPosition, int endPosition, String tokenString, String message) {
        super(startPosition, endPosition, tokenString, message);
        this.kind = 1;
    }

    public UnsupportedDataException(String tokenString, String message) {
        // The start is fixed at 1 and the end equals the token length, so "abc" spans 1 to 3.
        super(1, tokenString.length(), tokenString, message);
        this.kind = 1;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return "ParseException(super=" + super.toString() + ")";
            default:
                return super.toString();
        }
    }
}

/*
 * Common parse error that carries the start and end positions, the offending token text and a
 * message, with value equality over those four fields. getMessage returns the stored field. equals
 * and hashCode are final, so every subclass compares and hashes on these four fields alone.
 */
package app.parse;

public abstract class BaseParseException extends Exception {

    public final int startPosition;
    public final int endPosition;
    public final String tokenString;
    public final String message;

    public BaseParseException(int startPosition, int endPosition, String tokenString, String message) {
        super(message);
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.tokenString = tokenString;
        // super.getMessage() reads Throwable's stored message directly, which equals the message
        // passed in. Calling the overridden getMessage here would instead return this field, which
        // is still null at this point.
        this.message = super.getMessage();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // The instanceof test lets two different subclasses compare equal, and a subclass's own
        // fields, such as kind, are never compared.
        if (!(o instanceof BaseParseException)) return false;
        final BaseParseException other = (BaseParseException) o;
        if (this.startPosition != other.startPosition) return false;
        if (this.endPosition != other.endPosition) return false;
        final Object thisTokenString = this.tokenString;
        final Object otherTokenString = other.tokenString;
        if (thisTokenString == null ? otherTokenString != null : !thisTokenString.equals(otherTokenString))
            return false;
        final Object thisMessage = this.message;
        final Object otherMessage = other.message;
        return thisMessage == null ? otherMessage == null : thisMessage.equals(otherMessage);
    }

    @Override
    public final int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.startPosition;
        result = result * PRIME + this.endPosition;
        final Object tokenString = this.tokenString;
        // Null fields contribute 43. For example, start 1 and end 3 with a null token and a null
        // message hash to 12335763.
        result = result * PRIME + (tokenString == null ? 43 : tokenString.hashCode());
        final Object message = this.message;
        result = result * PRIME + (message == null ? 43 : message.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "BaseException(startPosition=" + this.startPosition + ", endPosition=" + this.endPosition + ", tokenString=" + this.tokenString + ", message=" + this.message + ")";
    }

    @Override
    public final String getMessage() {
        return message;
    }

}

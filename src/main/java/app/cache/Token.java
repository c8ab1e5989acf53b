/*
 * Immutable wrapper for one string, assigned once in the constructor.
 */
package app.cache;

public final class Token {

  public final String value;

  public Token(String token) {
    this.value = token;
  }

}

/*
 * Mutable pair of strings, both null until assigned.
 */
package app.leave.models;

public final class TextPair2 {
    public String first;
    public String second;
}

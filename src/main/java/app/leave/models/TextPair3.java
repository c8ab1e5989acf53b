/*
 * Mutable pair of strings, both null until assigned.
 */
package app.leave.models;

public final class TextPair3 {
    public String first;
    public String second;
}

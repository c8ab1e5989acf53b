/*
 * Mutable triple of strings, all null until assigned.
 */
package app.leave.models;

public final class TextTriple {
    public String first;
    public String second;
    public String third;
}

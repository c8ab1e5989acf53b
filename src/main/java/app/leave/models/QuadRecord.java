/*
 * Mutable holder for four strings, each null until assigned.
 */
package app.leave.models;

public final class QuadRecord {
    public String first;
    public String second;
    public String third;
    public String fourth;
}

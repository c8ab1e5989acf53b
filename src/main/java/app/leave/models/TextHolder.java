/*
 * Mutable wrapper around one string, null until assigned.
 */
package app.leave.models;

public final class TextHolder {
    public String text;
}

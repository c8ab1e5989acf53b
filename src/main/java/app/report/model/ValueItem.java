package app.report.model;

/**
 * One choice of a drop-down: its text and value.
 */
public final class ValueItem {
    public String text;
    public String value;
}

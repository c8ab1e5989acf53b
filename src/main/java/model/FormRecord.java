package model;

/**
 * One row of a form list: up to three lines of text and the default text of its first column.
 */
public final class FormRecord {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public String defaultText;
}

package model;

/**
 * A DB-sourced field of a flexible form filled by a table look-up: its name (descriptor part 1),
 * the DB parameter (part 7), the value found and the descriptor's parts.
 */
public final class DbField {
    public String name;
    public String parameter;
    public String value;
    public String[] configParts;
}

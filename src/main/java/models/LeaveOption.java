package models;

/**
 * One "text|value" choice of a leave form drop-down: label is shown, value is posted.
 */
public final class LeaveOption {
    public String label;
    public String value;
}

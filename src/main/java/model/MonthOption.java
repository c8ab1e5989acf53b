package model;

/**
 * One posting period of the approval filter: the label shown, and the year and month sent.
 */
public final class MonthOption {
    public String label;
    public String year;
    public String month;
}

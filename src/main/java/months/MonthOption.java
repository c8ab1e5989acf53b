package months;

/**
 * A month the list can be filtered by: the text shown and the month and year it stands for.
 */
public final class MonthOption {
    public final String label;
    public final String month;
    public final String year;

    public MonthOption(String label, String month, String year) {
        this.label = label;
        this.month = month;
        this.year = year;
    }
}

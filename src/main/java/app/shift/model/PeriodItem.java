package app.shift.model;

/**
 * One shift period of the period picker: its label, its value ("start$end" when it carries both
 * dates) and the from and to dates sent when the value does not.
 */
public final class PeriodItem {
    public final String label;
    public final String value;
    public final String fromDate;
    public final String toDate;

    public PeriodItem(String label, String value, String fromDate, String toDate) {
        this.label = label;
        this.value = value;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getToDate() {
        return toDate;
    }
}

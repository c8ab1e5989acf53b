package app.calendar.model;

/**
 * One entry of the calendar legend: its key and its text.
 */
public final class LegendItem {
    public final String key;
    public final String value;

    public LegendItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

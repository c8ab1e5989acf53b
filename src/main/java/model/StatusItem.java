package model;

/**
 * One status row of a posting card: its label, the number of postings in it and the one-letter
 * status code passed on when the row is tapped.
 */
public final class StatusItem {
    public final String label;
    public final String count;
    public final String code;

    public StatusItem(String label, String count, String code) {
        this.label = label;
        this.count = count;
        this.code = code;
    }
}

package app.leave.models;

/**
 * One tab of a dashboard pager: its caption (title), status code and the count shown under it
 * (subtitle). value is the status again, for the callers that send it so.
 */
public final class TabHeaderData {
    public final String title;
    public final String status;
    public final String subtitle;
    public final String value;

    public TabHeaderData(String title, String status, String subtitle) {
        this.title = title;
        this.status = status;
        this.subtitle = subtitle;
        this.value = status;
    }
}

package app.leave.models;

/**
 * One tab of a dashboard pager: its caption (title), status code and the count shown under it
 * (subtitle).
 */
public final class TabHeaderData {
    public final String title;
    public final String status;
    public final String subtitle;

    public TabHeaderData(String title, String status, String subtitle) {
        this.title = title;
        this.status = status;
        this.subtitle = subtitle;
    }
}

package app.leave;

/**
 * One tile of the leave dashboard: the request type ("L" leave, "C" comp-off), the status code it
 * lists ("P", "A", "R", "A,R", "S", "C"), the tab title and the count shown on it.
 */
public final class LeaveCountItem {
    public final String requestType;
    public final String status;
    public final String title;
    public final String count;

    public LeaveCountItem(String requestType, String status, String title, String count) {
        this.requestType = requestType;
        this.status = status;
        this.title = title;
        this.count = count;
    }
}

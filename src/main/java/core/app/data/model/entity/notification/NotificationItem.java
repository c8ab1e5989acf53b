package core.app.data.model.entity.notification;

/**
 * One notification of the list: title, description and HTML content.
 */
public final class NotificationItem {
    public String title;
    public String description;
    public String content;
}

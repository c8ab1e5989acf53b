package model;

import java.io.Serializable;

/**
 * The content of a push notification, handed between the notification and the screen it opens
 * under the extra "notification_data".
 */
public class NotificationData implements Serializable {
    public String title;
    public String message;
    public String type;
    public String link;
    public String imageUrl;
}

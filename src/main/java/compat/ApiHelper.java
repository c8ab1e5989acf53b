package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel calls of API 26 and later, kept apart from the callers that run on
 * older releases too.
 */
public final class ApiHelper {
    private ApiHelper() {
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.enableVibration(true);
    }
}

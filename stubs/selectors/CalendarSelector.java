/*
 * Stand-in for firebase-messaging's notification fields of a message bundle (not served here),
 * under the name its callers use: the "gcm.n." keys, or the older "gcm.notification." ones.
 */
package selectors;

import android.os.Bundle;

public final class CalendarSelector {
    public final Bundle bundle;

    public CalendarSelector(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Whether the message carries a notification to show ("gcm.n.e" is "1"). */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.notification.e"));
    }

    public String getString(String key) {
        String value = bundle.getString(key);
        return value != null ? value : bundle.getString(key.replace("gcm.n.", "gcm.notification."));
    }
}

package r4;

import android.app.PendingIntent;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): the update service's answer. a is the availability (2: an update is available, 3: an
 * update is already in progress); a(options) is the intent that starts the update, or null when
 * that kind of update is not allowed.
 */
public final class a_2 {
    public final int a;
    public final PendingIntent updateIntent;

    public a_2(int availability, PendingIntent updateIntent) {
        this.a = availability;
        this.updateIntent = updateIntent;
    }

    public PendingIntent a(k_2 options) {
        return options.updateType == k_2.IMMEDIATE ? updateIntent : null;
    }
}

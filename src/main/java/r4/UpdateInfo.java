package r4;

import android.app.PendingIntent;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): the update service's answer. availability is the update state (2: an update is available, 3: an
 * update is already in progress); intentFor(options) is the intent that starts the update, or null when
 * that kind of update is not allowed.
 */
public final class UpdateInfo {
    public final int availability;
    public final PendingIntent updateIntent;

    public UpdateInfo(int availability, PendingIntent updateIntent) {
        this.availability = availability;
        this.updateIntent = updateIntent;
    }

    public PendingIntent intentFor(UpdateOptions options) {
        return options.updateType == UpdateOptions.IMMEDIATE ? updateIntent : null;
    }
}

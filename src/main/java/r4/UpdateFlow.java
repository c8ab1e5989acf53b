package r4;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): starts the update flow that the answer allows; its result comes back to the activity
 * under request code 100.
 */
public final class UpdateFlow {
    public static final int REQUEST_CODE = 100;

    private UpdateFlow() {
    }

    public static boolean start(UpdateInfo info, Activity activity, UpdateOptions options) throws IntentSender.SendIntentException {
        PendingIntent intent = info.intentFor(options);
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), REQUEST_CODE, null, 0, 0, 0);
        return true;
    }
}

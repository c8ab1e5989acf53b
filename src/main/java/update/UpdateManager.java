package update;

import android.content.Context;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): the app's entry to the update service.
 */
public final class UpdateManager {
    public final Context context;
    public final UpdateService service;

    public UpdateManager(Context context, UpdateService service) {
        this.context = context;
        this.service = service;
    }
}

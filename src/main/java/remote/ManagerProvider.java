package remote;

import android.content.Context;

import update.UpdateManager;
import update.UpdateService;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): creates the UpdateManager once and hands out that one instance.
 */
public final class ManagerProvider {
    public final Context context;
    private UpdateManager manager;

    public ManagerProvider(Context context) {
        this.context = context;
    }

    public synchronized Object get() {
        if (manager == null) {
            manager = new UpdateManager(context, new UpdateService(context));
        }
        return manager;
    }
}

package remote;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the in-app update library (the Play Store's update service is not part of this
 * build): the connection to the Play Store's update service, whose requests run on its handler.
 */
public final class ServiceConnector {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}

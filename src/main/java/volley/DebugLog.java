package volley;

import android.util.Log;

/**
 * The debug log of the network code: messages go to logcat while it is enabled.
 */
public final class DebugLog {
    public static boolean enabled = true;

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}

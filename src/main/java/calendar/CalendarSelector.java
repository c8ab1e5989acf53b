package calendar;

import android.util.Log;

import java.util.Locale;

/**
 * The log of the in-app update requests, written under the "PlayCore" tag with the name of the
 * part that logs (tag) in front of each message.
 */
public class CalendarSelector {
    public final Object tag;

    public CalendarSelector(String tag) {
        this.tag = tag;
    }

    public static int logError(String tag, String format, Object[] args) {
        return Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public int logInfo(String format, Object... args) {
        if (!Log.isLoggable("PlayCore", Log.INFO)) {
            return 0;
        }
        return Log.i("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }
}

package utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import app.boxes.AppUtils;

/**
 * The preferences of the attendance lists ("mypre", encrypted) and the pipe-joined id lists that
 * their approve and reject requests send.
 */
public final class SharedPrefsHelper {
    private SharedPrefsHelper() {
    }

    public static SharedPreferences getEncryptedPrefs(Context context, String name) {
        return AppUtils.getEncryptedPrefs(context, name);
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return AppUtils.getPreferences(context, name);
    }

    /** The items joined with "|", e.g. [12, 15] gives "12|15"; an empty list gives "". */
    public static String joinWithPipe(List<?> items) {
        StringBuilder joined = new StringBuilder();
        for (Object item : items) {
            if (joined.length() > 0) {
                joined.append('|');
            }
            joined.append(item);
        }
        return joined.toString();
    }
}

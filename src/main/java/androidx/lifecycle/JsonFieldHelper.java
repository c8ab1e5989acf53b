package androidx.lifecycle;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The same steps as d0_2 under the names some response handlers call them by.
 */
public final class JsonFieldHelper {
    private JsonFieldHelper() {
    }

    public static boolean shouldRedirect(Context context, String message, int duration, String redirectScreen,
            String screen) {
        return d0_2.w(context, message, duration, redirectScreen, screen);
    }

    public static boolean showErrorAndCheckRedirect(Context context, String message, int duration,
            String redirectScreen, String screen) {
        return d0_2.w(context, message, duration, redirectScreen, screen);
    }

    public static int addDisplayOrder(String tableName, String displaySequence, ArrayList rows, int index, int step) {
        return d0_2.g(tableName, displaySequence, rows, index, step);
    }

    public static String readString(JSONObject row, String first, String second) throws JSONException {
        return d0_2.r(row, first, second);
    }

    public static String getTrimmedString(JSONObject row, String first, String second) throws JSONException {
        return d0_2.r(row, first, second);
    }

    public static String getStringMethod2(JSONObject row, String first, String second) throws JSONException {
        return d0_2.r(row, first, second);
    }

    public static String getStringMethod(JSONObject row, String first, String second, String third)
            throws JSONException {
        return d0_2.s(row, first, second, third);
    }

    public static String readFirstString(JSONObject row, String first, String second, String third)
            throws JSONException {
        return d0_2.s(row, first, second, third);
    }

    public static void readStrings(JSONObject row, String first, String second, String third, String fourth)
            throws JSONException {
        d0_2.v(row, first, second, third, fourth);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}

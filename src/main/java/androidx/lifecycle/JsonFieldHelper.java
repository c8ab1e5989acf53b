package androidx.lifecycle;

import android.content.Context;

import com.google.android.material.datepicker.ScreenSteps;

import app.employee.LabelPair;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Short steps that many response handlers repeat: reading trimmed fields of a reply row, the login
 * redirect check and display-order rows. Some steps also go by older names that call the main one.
 */
public final class JsonFieldHelper {
    private JsonFieldHelper() {
    }

    public static boolean shouldRedirect(Context context, String message, int duration, String redirectScreen,
            String screen) {
        return showErrorAndCheckRedirect(context, message, duration, redirectScreen, screen);
    }

    /** Shows the server's message; true when the reply redirects to the given screen. */
    public static boolean showErrorAndCheckRedirect(Context context, String message, int duration,
            String redirectScreen, String screen) {
        return ScreenSteps.showMessageAndCheckRedirect(context, message, duration, redirectScreen, screen);
    }

    /** Adds one display-order row (table name, display sequence); returns the next index. */
    public static int addDisplayOrder(String tableName, String displaySequence, ArrayList rows, int index, int step) {
        rows.add(new LabelPair(tableName, displaySequence));
        return index + step;
    }

    public static String readString(JSONObject row, String first, String second) throws JSONException {
        return getTrimmedString(row, first, second);
    }

    /** Reads both fields (a missing key throws); returns the second, trimmed. */
    public static String getTrimmedString(JSONObject row, String first, String second) throws JSONException {
        row.getString(first).trim();
        return row.getString(second).trim();
    }

    public static String getStringMethod2(JSONObject row, String first, String second) throws JSONException {
        return getTrimmedString(row, first, second);
    }

    /** Reads the three fields (a missing key throws); returns the third, trimmed. */
    public static String getTrimmedString(JSONObject row, String first, String second, String third)
            throws JSONException {
        row.getString(first).trim();
        row.getString(second).trim();
        return row.getString(third).trim();
    }

    public static String getStringMethod(JSONObject row, String first, String second, String third)
            throws JSONException {
        return getTrimmedString(row, first, second, third);
    }

    public static String readFirstString(JSONObject row, String first, String second, String third)
            throws JSONException {
        return getTrimmedString(row, first, second, third);
    }

    /** Reads the four fields, so that a row missing any of them throws. */
    public static void readStrings(JSONObject row, String first, String second, String third, String fourth)
            throws JSONException {
        row.getString(first).trim();
        row.getString(second).trim();
        row.getString(third).trim();
        row.getString(fourth).trim();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}

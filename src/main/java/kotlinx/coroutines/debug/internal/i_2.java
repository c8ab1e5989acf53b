package kotlinx.coroutines.debug.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two short steps that reply handlers repeat: d reads three fields of a reply row (a missing key
 * throws) and returns the second, trimmed; c joins three strings with the given builder.
 */
public final class i_2 {
    private i_2() {
    }

    public static String d(JSONObject row, String first, String second, String third) throws JSONException {
        row.getString(first).trim();
        row.getString(third).trim();
        return row.getString(second).trim();
    }

    public static String c(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}

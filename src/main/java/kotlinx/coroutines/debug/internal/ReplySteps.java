package kotlinx.coroutines.debug.internal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two short steps that reply handlers repeat: trimmedMiddleField reads three fields of a reply row (a missing key
 * throws) and returns the second, trimmed; joinThree joins three strings with the given builder.
 */
public final class ReplySteps {
    private ReplySteps() {
    }

    public static String trimmedMiddleField(JSONObject row, String first, String second, String third) throws JSONException {
        row.getString(first).trim();
        row.getString(third).trim();
        return row.getString(second).trim();
    }

    public static String joinThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}

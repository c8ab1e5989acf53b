/*
 * Thin forwarders to StringUtils for adding JSON rows or text/value pairs to a list. Each returns
 * StringUtils' int result unchanged. The two names for each kind make the identical call.
 */
package helpers;

import org.json.JSONObject;

import java.util.List;

import app.employee.CodePair;
import app.employee.JsonResponse;
import app.util.StringUtils;

/**
 * The list steps of the request screens, as StringUtils has them.
 */
public final class ListHelpers {

    private ListHelpers() {
    }

    public static int addRow(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return StringUtils.addJsonRow(row, list, index, step);
    }

    /**
     * Same call and arguments as addRow.
     */
    public static int addAndAdvance(JSONObject row, List<? super JsonResponse> list, int index, int step) {
        return StringUtils.addJsonRow(row, list, index, step);
    }

    /**
     * Overload for CodePair lists, identical to addOption.
     */
    public static int addAndAdvance(String text, String value, List<? super CodePair> list, int index, int step) {
        return StringUtils.addPair(text, value, list, index, step);
    }

    public static int addOption(String text, String value, List<? super CodePair> list, int index, int step) {
        return StringUtils.addPair(text, value, list, index, step);
    }
}

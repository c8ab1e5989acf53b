package util;

import java.util.List;

import app.employee.CodePair;

/** The list step of the leave dashboard filters: one text/value pair per reply row. */
public final class ListUtils {

    private ListUtils() {
    }

    /** Adds the pair (key = text shown, value = code sent) and returns the next index. */
    public static int addCodePair(String key, String value, List<? super CodePair> list, int index, int step) {
        list.add(new CodePair(key, value));
        return index + step;
    }
}

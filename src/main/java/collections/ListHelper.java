package collections;

import app.employee.CodePair;

import java.util.ArrayList;

/**
 * The shrunk list helper the planned overtime screen fills its plan list with.
 */
public final class ListHelper {
    private ListHelper() {
    }

    /** Adds the text and value as one pair; returns the next index. */
    public static int addPair(String text, String value, ArrayList<CodePair> pairs, int index, int step) {
        pairs.add(new CodePair(text, value));
        return index + step;
    }
}

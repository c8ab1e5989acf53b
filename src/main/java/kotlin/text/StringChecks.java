package kotlin.text;

/**
 * Shrunk string test of the Kotlin standard library.
 */
public final class StringChecks {

    private StringChecks() {
    }

    /**
     * Whether the two strings are equal when case is ignored.
     */
    public static boolean matches(String text, String other) {
        return StringsKt.equals(text, other, true);
    }
}

package kotlin.text;

import java.util.List;

/**
 * Shrunk string helpers of the Kotlin standard library: s splits, c and u test for a substring, C
 * trims. Each hands on to StringsKt.
 */
public final class v_2 {
    private v_2() {
    }

    public static List s(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static boolean c(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean u(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static CharSequence C(CharSequence text) {
        return StringsKt.trim(text);
    }
}

package app.common;

import kotlin.jvm.internal.Intrinsics;

/**
 * Null-safe equality of the profile models, handed on to the Kotlin runtime.
 */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

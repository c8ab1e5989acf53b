package app.common;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equality and null checks of the pay and reimbursement models, handed on to the Kotlin runtime.
 */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }
}

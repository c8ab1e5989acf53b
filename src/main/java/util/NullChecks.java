package util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's parameter null check, under the name the masking text uses.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void requireParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}

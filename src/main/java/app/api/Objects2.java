package app.api;

import io.reactivex.internal.functions.ObjectHelper;

/**
 * Argument and equality checks of the flow classes, handed on to RxJava's ObjectHelper.
 */
public final class Objects2 {
    private Objects2() {
    }

    public static Object requireNonNull(Object value, String name) {
        return ObjectHelper.requireNonNull(value, name);
    }

    public static int verifyPositive(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return ObjectHelper.equals(first, second);
    }
}

package androidx.core.util;

import java.util.Objects;

/**
 * The bodies of Predicate's default and static methods under short names, for classes that
 * override and, or and negate: a joins with and, c with or, b negates; e tests a negated
 * predicate, i and h test equality to a value (i for a value, h for null), as isEqual does.
 */
public final class f_2 {
    private f_2() {
    }

    public static Predicate a(Predicate first, Predicate second) {
        Objects.requireNonNull(second);
        return value -> first.test(value) && second.test(value);
    }

    public static Predicate b(Predicate predicate) {
        return value -> !predicate.test(value);
    }

    public static Predicate c(Predicate first, Predicate second) {
        Objects.requireNonNull(second);
        return value -> first.test(value) || second.test(value);
    }

    public static boolean e(Predicate predicate, Object value) {
        return !predicate.test(value);
    }

    public static boolean i(Object target, Object value) {
        return target.equals(value);
    }

    public static boolean h(Object value) {
        return Objects.isNull(value);
    }
}

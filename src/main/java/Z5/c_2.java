package Z5;

import com.google.zxing.common.detector.MathUtils;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin runtime checks, lazy values and a few small helpers under their short names, each handed
 * on to the library that does the work: e areEqual, i checkNotNull, k checkNotNullExpressionValue,
 * l checkNotNullParameter, n0 throwUninitializedPropertyAccessException, M lazy, K an array
 * iterator, c0 rounding to the nearest int.
 */
public final class c_2 {
    private c_2() {
    }

    public static boolean e(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void i(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void k(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void l(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void n0(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Synchronized lazy value: initializer runs once, on the first getValue(). */
    public static Lazy M(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static Iterator K(Object[] array) {
        return ArrayIteratorKt.iterator(array);
    }

    public static int c0(float value) {
        return MathUtils.round(value);
    }
}

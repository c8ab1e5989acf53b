package support;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The lazy values that the Java-written view models create, handed on to the Kotlin runtime.
 */
public final class KotlinRuntime {
    private KotlinRuntime() {
    }

    public static <T> Lazy<T> createLazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}

package functions;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments (Kotlin's Function0) under the name the shift view model's lazy
 * live data factories implement.
 */
public interface Producer<R> extends Function0<R> {
}

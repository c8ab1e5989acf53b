package i6;

import kotlin.jvm.functions.Function1;

/**
 * The shrunk name of Kotlin's function of one argument: the observers hand each value that a
 * LiveData emits to invoke(value).
 */
public interface l_2<P, R> extends Function1<P, R> {
}

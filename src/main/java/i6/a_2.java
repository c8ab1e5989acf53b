package i6;

import kotlin.jvm.functions.Function0;

/**
 * The shrunk name of Kotlin's function of no arguments: the lazy suppliers implement it and hand
 * out their value from invoke().
 */
public interface a_2<R> extends Function0<R> {
}

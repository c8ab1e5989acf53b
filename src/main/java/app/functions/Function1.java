package app.functions;

/**
 * A function of one argument: the Kotlin function type under the name its users import.
 */
public interface Function1 extends kotlin.jvm.functions.Function1 {
}

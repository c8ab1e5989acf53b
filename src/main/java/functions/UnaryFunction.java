package functions;

/**
 * A function of one argument: the Kotlin function type under the name its users import.
 */
public interface UnaryFunction extends kotlin.jvm.functions.Function1 {
}

package functions;

/**
 * A function of no arguments: the Kotlin function type under the name its users import.
 */
public interface NullaryFunction extends kotlin.jvm.functions.Function0 {
}

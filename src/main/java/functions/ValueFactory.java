package functions;

/**
 * A function of no arguments that makes a value, such as the live data of a lazy view-model
 * property.
 */
public interface ValueFactory extends kotlin.jvm.functions.Function0 {
}

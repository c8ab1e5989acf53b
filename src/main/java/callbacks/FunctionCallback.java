/*
 * Single-method callback mapping one untyped argument to one untyped result value.
 */
package callbacks;

public interface FunctionCallback {
    Object apply(Object t);
}

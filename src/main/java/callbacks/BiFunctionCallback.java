/*
 * Single-method callback mapping two untyped arguments to one untyped result value.
 */
package callbacks;

public interface BiFunctionCallback {
    Object apply(Object t, Object u);
}

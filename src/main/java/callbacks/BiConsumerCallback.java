/*
 * Single-method callback taking two untyped arguments and returning nothing to the caller.
 */
package callbacks;

public interface BiConsumerCallback {
    void accept(Object t, Object u);
}

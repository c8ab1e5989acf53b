/*
 * Single-method callback taking one untyped argument and returning no result value.
 */
package callbacks;

public interface ConsumerCallback {
    void accept(Object t);
}

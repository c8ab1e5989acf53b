/*
 * Adds to SimpleQueue a prefetch call that takes an int mode and returns an int.
 */
package app.reactive;

public interface IntQueue extends SimpleQueue {
    int prefetch(int mode);
}

/*
 * Minimal untyped queue contract: offer, poll, isEmpty and clear over Objects.
 */
package app.reactive;

public interface SimpleQueue {
    void clear();

    boolean isEmpty();

    boolean offer(Object item);

    Object poll();
}

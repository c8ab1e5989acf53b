package app.reactive;

import io.reactivex.FlowableSubscriber;

/**
 * Extends FlowableSubscriber with a single test over an untyped item.
 */
public interface ItemFilter extends FlowableSubscriber {
    /**
     * Takes any Object, so implementations must cast and check the type themselves.
     */
    boolean test(Object item);
}

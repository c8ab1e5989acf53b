package app.reactive;

import io.reactivex.l_2;

/**
 * Extends l_2 with a single test over an untyped item.
 */
public interface ItemFilter extends l_2 {
    /**
     * Takes any Object, so implementations must cast and check the type themselves.
     */
    boolean test(Object item);
}

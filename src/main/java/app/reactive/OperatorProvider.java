package app.reactive;

import io.reactivex.internal.operators.maybe.x_2;

public interface OperatorProvider {
    /**
     * Hands out an x_2; nothing here fixes whether each call gives a shared or a new instance.
     */
    x_2 operator();
}

/*
 * Single-method supplier of an RxJava Maybe through operator().
 */
package app.reactive;

import io.reactivex.Maybe;

public interface OperatorProvider {
    Maybe operator();
}

/*
 * Gives a raw Callable its own type and adds no methods.
 */
package app.reactive;

import java.util.concurrent.Callable;

public interface ResultCallable extends Callable {
}

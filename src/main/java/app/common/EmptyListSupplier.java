/*
 * Singleton that returns a new, empty ArrayList on every call, either as a Callable or as a
 * function that ignores its input.
 */
package app.common;

import callbacks.FunctionCallback;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public enum EmptyListSupplier implements Callable, FunctionCallback {
    INSTANCE;

    @Override
    public Object apply(Object input) {
        return new ArrayList();
    }

    @Override
    public Object call() {
        return new ArrayList();
    }
}

/*
 * Singleton Callable that returns a new, empty HashMap on every call.
 */
package app.common;

import java.util.HashMap;
import java.util.concurrent.Callable;

public enum HashMapSupplier implements Callable {
    INSTANCE;

    @Override // java.util.concurrent.Callable
    public Object call() {
        return new HashMap();
    }
}

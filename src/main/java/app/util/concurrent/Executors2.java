/*
 * Exposes one shared static IntValueFactory created with the value 3.
 */
package app.util.concurrent;

import values.IntValueFactory;

public abstract class Executors2 {
    public static final IntValueFactory backgroundExecutor = new IntValueFactory(3);

}

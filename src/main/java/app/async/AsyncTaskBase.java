/*
 * Supplies a shared thread pool on which runnable task subclasses can be run.
 */
package app.async;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AsyncTaskBase implements Runnable {
    /**
     * The pool keeps five core threads. It adds threads, up to 128, only after ten tasks are
     * waiting in the queue, and extra idle threads exit after one second.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(10), new NamedThreadFactory2(0));
}

/*
 * Makes threads whose names depend on kind. Kind 0 numbers them as async-task threads and kind 1
 * numbers them with an executor name. Any other kind asks the default factory for the thread and
 * gives every thread the same fixed name.
 */
package app.async;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind;
    // A counter for the numbered kinds, the wrapped factory otherwise.
    public final Object payload;

    /**
     * Kind 2 wraps Executors.defaultThreadFactory. Threads keep its group, normal priority and
     * non-daemon setting, and only the name is replaced.
     */
    public NamedThreadFactory2() {
        this.kind = 2;
        this.payload = Executors.defaultThreadFactory();
    }

    public NamedThreadFactory2(int variant) {
        this.kind = 0;
        // The counter starts at 1, so threads are named "ModernAsyncTask #1", then "#2", and so
        // on. getAndIncrement keeps the numbers unique across concurrent callers.
        this.payload = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable r) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return new Thread(r, "ModernAsyncTask #" + ((AtomicInteger) payload).getAndIncrement());
            case 1:
                return new Thread(r, String.format("firebase-installations-executor-%d",
                        Integer.valueOf(((AtomicInteger) payload).getAndIncrement())));
            default:
                Thread thread = ((ThreadFactory) payload).newThread(r);
                thread.setName("ScionFrontendApi");
                return thread;
        }
    }
}

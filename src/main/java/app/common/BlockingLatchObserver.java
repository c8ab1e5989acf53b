/*
 * Latch that a thread awaits until a callback fires. accept stores the received value, cast to
 * Throwable, as error and counts down, while run only counts down. After await, a null error
 * therefore means completion.
 */
package app.common;

import callbacks.ActionRunnable;
import callbacks.ConsumerCallback;

import java.util.concurrent.CountDownLatch;

public final class BlockingLatchObserver extends CountDownLatch implements ConsumerCallback, ActionRunnable {
    public Throwable error;

    @Override // callbacks.ConsumerCallback
    public final void accept(Object value) {
        this.error = (Throwable) value;
        countDown();
    }

    @Override // callbacks.ActionRunnable
    public final void run() {
        countDown();
    }

    public BlockingLatchObserver(int count) {
        super(count);
    }
}

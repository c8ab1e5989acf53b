/*
 * An abstract Disposable base holding state for subclasses: two AtomicArrayList fields, a
 * CountDownLatch that one countDown releases, and a done flag.
 */
package app.reactive3;

import app.common.AtomicArrayList;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

public abstract class LatchSubscriber
implements Disposable {
    public final AtomicArrayList firstDisposable = new AtomicArrayList();
    public final AtomicArrayList secondDisposable = new AtomicArrayList();
    public final CountDownLatch latch = new CountDownLatch(1);

    public boolean done;

}

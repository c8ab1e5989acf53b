/*
 * Wraps a downstream Observer so that signals from many threads reach it one at a time. The thread
 * that finds emitting false delivers directly. Others append to queue under this object's monitor,
 * and the thread delivering onNext replays them afterwards through drain. Once a terminal event is
 * accepted, terminated makes later signals be ignored. onSubscribe must come first, because
 * dispose, isDisposed and the null check in onNext all use upstream.
 */
package app.reactive3;

import app.common.ErrorNotification;
import io.reactivex.plugins.RxJavaPlugins;
import app.common.NotificationLite;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import androidx.activity.result.AppendOnlyLinkedArrayList;

import io.reactivex.Observer;

public final class SerializedObserver
implements Observer,
Disposable {
    /**
     * Null until onSubscribe accepts a Disposable.
     */
    public Disposable upstream;
    /**
     * True while one thread owns delivery. It is read and written only under the monitor.
     */
    public boolean emitting;
    public AppendOnlyLinkedArrayList queue;
    /**
     * Volatile, so the fast checks outside the lock see termination.
     */
    public volatile boolean terminated;
    public final Observer downstream;

    public SerializedObserver(Observer downstream) {
        this.downstream = downstream;
    }

    // Replays queued notifications; the slot after the last element of each chunk links to the next chunk.
    public final void drain() {
        // Loops because other threads can queue signals while a batch is replayed outside the
        // lock. Only a queue found empty under the lock clears emitting.
        while (true) {
            Observer observer;
            AppendOnlyLinkedArrayList listNode;
            SerializedObserver serializedObserver = this;
            synchronized (serializedObserver) {
                listNode = this.queue;
                if (listNode == null) {
                    this.emitting = false;
                    return;
                }
                // Taking the queue out lets producers start a new buffer while this thread replays
                // the old one.
                this.queue = null;
            }
            observer = this.downstream;
            int n = listNode.capacity;
            Object[] chunk = (Object[]) listNode.head;
            for (; chunk != null; chunk = (Object[]) chunk[n]) {
                for (int i = 0; i < n; ++i) {
                    Object object = chunk[i];
                    // A null slot marks the end of the filled part of the last chunk.
                    if (object == null) break;
                    if (object == NotificationLite.COMPLETE) {
                        observer.onComplete();
                        // Returns without clearing emitting, so any later signals are only queued
                        // and never delivered.
                        return;
                    }
                    if (object instanceof ErrorNotification) {
                        observer.onError(((ErrorNotification)object).error);
                        return;
                    }
                    observer.onNext(object);
                }
            }
        }
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        // The volatile check skips the lock after termination. It is repeated inside because
        // another thread may terminate in between.
        if (this.terminated) {
            return;
        }
        SerializedObserver serializedObserver = this;
        synchronized (serializedObserver) {
            if (this.terminated) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList buffer = this.queue;
                if (buffer == null) {
                    buffer = new AppendOnlyLinkedArrayList();
                    this.queue = buffer;
                }
                // terminated is not set here, so onNext calls still queue behind COMPLETE, and
                // drain stops at it.
                buffer.add(NotificationLite.COMPLETE);
                return;
            }
            // Both flags are set before the lock is released, so no other signal can reach
            // downstream while onComplete runs.
            this.terminated = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.terminated) {
            // A late error goes to the global RxJavaPlugins handler instead of being lost.
            RxJavaPlugins.onError(throwable);
            return;
        }
        // Records a late error so the plugin call happens outside the lock.
        boolean bl = false;
        SerializedObserver serializedObserver = this;
        synchronized (serializedObserver) {
            if (this.terminated) {
                bl = true;
            } else if (this.emitting) {
                // Set at once, even though delivery is deferred, so later onNext and onComplete
                // calls are ignored.
                this.terminated = true;
                AppendOnlyLinkedArrayList buffer = this.queue;
                if (buffer == null) {
                    buffer = new AppendOnlyLinkedArrayList();
                    this.queue = buffer;
                }
                ErrorNotification errorNotification = new ErrorNotification(throwable);
                // The error replaces the first queued entry so it is delivered next.
                ((Object[])buffer.head)[0] = errorNotification;
                return;
            } else {
                this.terminated = true;
                this.emitting = true;
            }
        }
        if (bl) {
            RxJavaPlugins.onError(throwable);
            return;
        }
        this.downstream.onError(throwable);
    }

    @Override
    public void onNext(Object object) {
        if (this.terminated) {
            return;
        }
        if (object == null) {
            this.upstream.dispose();
            // Null values are refused. The upstream is disposed, and the error is routed through
            // onError so it is serialised like any other.
            this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        SerializedObserver serializedObserver = this;
        synchronized (serializedObserver) {
            if (this.terminated) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList buffer = this.queue;
                if (buffer == null) {
                    buffer = new AppendOnlyLinkedArrayList();
                    this.queue = buffer;
                }
                buffer.add(object);
                return;
            }
            // This thread claims delivery, calls downstream outside the lock, then drains whatever
            // other threads queued meanwhile.
            this.emitting = true;
        }
        this.downstream.onNext(object);
        this.drain();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // validate accepts only the first Disposable. A second one is disposed and reported
        // instead of replacing upstream.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            // Passes itself downstream, so a downstream dispose reaches upstream through dispose.
            this.downstream.onSubscribe(this);
        }
    }
}

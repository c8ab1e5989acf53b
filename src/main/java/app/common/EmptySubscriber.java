/*
 * Singleton sink that takes on every reactive consumer role and discards all signals: values,
 * success and completion do nothing. Any Disposable or Subscription offered to it is disposed or
 * cancelled at once, so the source stops. As a Subscription or Disposable itself, it ignores
 * request and cancel and reports itself disposed.
 */
package app.common;

import io.reactivex.disposables.Disposable;
import io.reactivex.CompletableObserver;
import io.reactivex.FlowableSubscriber;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

public enum EmptySubscriber implements FlowableSubscriber, Observer, MaybeObserver, SingleObserver, CompletableObserver, Subscription, Disposable {
    INSTANCE;

    @Override // org.reactivestreams.Subscription
    public final void cancel() {
    }

    @Override // io.reactivex.disposables.Disposable
    public final void dispose() {
    }

    @Override // org.reactivestreams.Subscription
    public final void request(long n) {
    }

    @Override // io.reactivex.disposables.Disposable
    public final boolean isDisposed() {
        // Always true, so any check on this placeholder treats it as already terminated.
        return true;
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Errors are not silently dropped. With no downstream, they are handed to
     * RxJavaPlugins.onError.
     */
    @Override
    public final void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }

    @Override
    public final void onNext(Object t) {
    }

    @Override
    public final void onSubscribe(Disposable d) {
        d.dispose();
    }

    @Override
    public final void onSuccess(Object t) {
    }

    @Override // org.reactivestreams.Subscriber
    public final void onSubscribe(Subscription s) {
        // Cancelling without ever calling request means no items are demanded from the source.
        s.cancel();
    }
}

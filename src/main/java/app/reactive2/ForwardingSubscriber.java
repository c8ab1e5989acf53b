/*
 * Relays items and terminal signals from an upstream publisher to a downstream Subscriber, while
 * also acting as the downstream's Subscription and as a Disposable. onSubscribe hands this object
 * downstream, so the downstream's request and cancel calls reach the upstream through it.
 */
package app.reactive2;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import org.reactivestreams.Subscriber;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Bridges an upstream Subscription to a Subscriber. It holds two references: the upstream
 * subscription in the field, and a Disposable in itself.
 */
public final class ForwardingSubscriber extends AtomicReference<Disposable> implements FlowableSubscriber<Object>, Disposable, Subscription {
    public final AtomicReference<Subscription> subscription = new AtomicReference<>();
    public final Subscriber<Object> downstream;

    public ForwardingSubscriber(Subscriber<Object> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        // Cancelling swaps the CANCELLED marker into the subscription field, which is what
        // isDisposed checks, and the Disposable held in this object is disposed as well.
        SubscriptionHelper.cancel(subscription);
        DisposableHelper.dispose(this);
    }

    @Override
    public void request(long n) {
        // validate rejects counts of zero or less and reports them instead of passing them
        // upstream; requests must come after onSubscribe has stored the upstream subscription.
        if (SubscriptionHelper.validate(n)) {
            subscription.get().request(n);
        }
    }

    @Override
    public boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(this);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        DisposableHelper.dispose(this);
        downstream.onError(throwable);
    }

    @Override
    public void onNext(Object o) {
        downstream.onNext(o);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // setOnce accepts only the first subscription; a later one is cancelled and reported, and
        // the downstream is not told again.
        if (SubscriptionHelper.setOnce(this.subscription, subscription)) {
            downstream.onSubscribe(this);
        }
    }
}

/*
 * Wraps a Subscription so it can travel in a value slot; NotificationLite.emitValue recognizes it
 * by type and passes it to onSubscribe.
 */
package app.common;

import org.reactivestreams.Subscription;

import java.io.Serializable;

public final class SubscriptionNotification implements Serializable {
    public final Subscription subscription;

    public SubscriptionNotification(Subscription fuseableSource) {
        this.subscription = fuseableSource;
    }

    public final String toString() {
        return "NotificationLite.Subscription[" + this.subscription + "]";
    }
}

package app.common;

import streams.FuseableSource;

import java.io.Serializable;

/**
 * Carries an upstream handle in a value slot. NotificationLite.emitValue delivers it through
 * onSubscribe.
 */
public final class SubscriptionNotification implements Serializable {
    public final FuseableSource subscription;

    public SubscriptionNotification(FuseableSource fuseableSource) {
        this.subscription = fuseableSource;
    }

    public final String toString() {
        return "NotificationLite.Subscription[" + this.subscription + "]";
    }
}

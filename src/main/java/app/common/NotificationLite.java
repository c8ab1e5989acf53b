/*
 * Encodes stream signals as plain objects so they can be queued with values. The COMPLETE constant
 * marks completion, ErrorNotification and SubscriptionNotification wrap an error or a
 * subscription, and anything else is a value.
 */
package app.common;

import org.reactivestreams.Subscriber;

public enum NotificationLite {
    COMPLETE;

    /**
     * Decodes one entry and calls the matching Subscriber method. It returns true only for
     * completion and errors, which tells a drain loop to stop, and false for subscriptions and
     * values.
     */
    public static boolean emitValue(Object obj, Subscriber subscriber) {
        if (obj == COMPLETE) {
            subscriber.onComplete();
            return true;
        }
        if (obj instanceof ErrorNotification) {
            subscriber.onError(((ErrorNotification) obj).error);
            return true;
        }
        if (obj instanceof SubscriptionNotification) {
            subscriber.onSubscribe(((SubscriptionNotification) obj).subscription);
            return false;
        }
        subscriber.onNext(obj);
        return false;
    }

    public static boolean isComplete(Object obj) {
        return obj == COMPLETE;
    }

    public final String toString() {
        return "NotificationLite.Complete";
    }
}

package app.reactive;

import org.reactivestreams.Subscription;

/**
 * An IntQueue that can also act as a Subscription.
 */
public interface FuseableIntQueue extends IntQueue, Subscription {
}

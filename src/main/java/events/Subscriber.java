package events;

/**
 * Marks a class that takes event subscriptions.
 */
public interface Subscriber {
}

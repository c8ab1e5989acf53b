package queue;

/**
 * An item handed to a queue by the response dispatcher.
 */
public interface QueuedItem {
}

package events;

/**
 * Marks a class that publishes events.
 */
public interface Publisher {
}

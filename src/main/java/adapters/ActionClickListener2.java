package adapters;

/**
 * The screen that owns a NotificationAdapter, handed to the adapter as its listener.
 */
public interface ActionClickListener2 {
}

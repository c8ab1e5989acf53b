package cache;

/**
 * A pool of reusable items; the insurance ResponseHandler's mode 5 creates three of them.
 */
public final class ItemPool {
}

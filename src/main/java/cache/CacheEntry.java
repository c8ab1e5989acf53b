package cache;

/**
 * One slot of the cache that the insurance ResponseHandler's mode 5 creates (32 of them).
 */
public final class CacheEntry {
}

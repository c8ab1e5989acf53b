/*
 * Holds one mutable, untyped HashMap field, which is null until assigned.
 */
package messaging.model;

import java.util.HashMap;

public final class EntryHolder {
    public HashMap entries;
}

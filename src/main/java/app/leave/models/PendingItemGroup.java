/*
 * Groups one header PendingItem with a raw list of further items.
 */
package app.leave.models;

import java.util.ArrayList;

public final class PendingItemGroup {
    public PendingItem header;
    public ArrayList items;

    public final PendingItem getHeader() {
        return this.header;
    }
}

/*
 * Holds four strings and a list in final fields. The constructor keeps the caller's list
 * reference, so later changes to that list show through items.
 */
package app.model5;

import java.util.ArrayList;

public final class RecordEntry {

    public final String key;

    public final String value;

    public final String label;

    public final String code;

    public final ArrayList items;

    public RecordEntry(
            String key,
            String value,
            String label,
            String code,
            ArrayList items) {
        this.key   = key;
        this.value = value;
        this.label = label;
        this.code  = code;
        this.items = items;
    }
}

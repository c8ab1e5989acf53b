package androidx.activity.result;

/**
 * RxJava's append-only linked array list: chunks of capacity slots, the slot after the last element
 * of each chunk linking to the next chunk; head is the first chunk, add(value) appends.
 */
public final class AppendOnlyLinkedArrayList {
    public final int capacity = 4;
    public final Object head;
    private Object[] tail;
    private int offset;

    public AppendOnlyLinkedArrayList() {
        Object[] head = new Object[capacity + 1];
        this.head = head;
        this.tail = head;
    }

    public final void add(Object value) {
        int o = offset;
        if (o == capacity) {
            Object[] next = new Object[capacity + 1];
            tail[capacity] = next;
            tail = next;
            o = 0;
        }
        tail[o] = value;
        offset = o + 1;
    }
}

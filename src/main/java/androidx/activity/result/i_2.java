package androidx.activity.result;

/**
 * RxJava's append-only linked array list under its shrunk name: chunks of n slots, the slot after
 * the last element of each chunk linking to the next chunk; p is the first chunk, g(value) appends.
 */
public final class i_2 {
    public final int n = 4;
    public final Object p;
    private Object[] tail;
    private int offset;

    public i_2() {
        Object[] head = new Object[n + 1];
        this.p = head;
        this.tail = head;
    }

    public final void g(Object value) {
        int o = offset;
        if (o == n) {
            Object[] next = new Object[n + 1];
            tail[n] = next;
            tail = next;
            o = 0;
        }
        tail[o] = value;
        offset = o + 1;
    }
}

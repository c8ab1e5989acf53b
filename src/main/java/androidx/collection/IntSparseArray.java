package androidx.collection;

/**
 * A SparseArrayCompat copy, written out because its callers read and reset its fields: garbage the
 * garbage flag, keys the keys, values the values, size the size; size(), keyAt, valueAt.
 */
public final class IntSparseArray {
    public boolean garbage;
    public int[] keys = new int[0];
    public Object[] values = new Object[0];
    public int size;

    public final int size() {
        return size;
    }

    public final int keyAt(int index) {
        return keys[index];
    }

    public final Object valueAt(int index) {
        return values[index];
    }
}

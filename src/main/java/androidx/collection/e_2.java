package androidx.collection;

/**
 * Shrunk helper: a LongSparseArray under short names, each handed on to the library's
 * LongSparseArray: j size, f get with a default, g keyAt, k valueAt.
 */
public final class e_2 extends LongSparseArray<Object> {

    public final int j() {
        return size();
    }

    public final Object f(long key, Object valueIfKeyNotFound) {
        return get(key, valueIfKeyNotFound);
    }

    public final long g(int index) {
        return keyAt(index);
    }

    public final Object k(int index) {
        return valueAt(index);
    }
}

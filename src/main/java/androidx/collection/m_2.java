package androidx.collection;

/**
 * Shrunk SparseArrayCompat, written out because its callers read and reset its fields: m the
 * garbage flag, n the keys, o the values, p the size; h size, f keyAt, i valueAt.
 */
public final class m_2 {
    public boolean m;
    public int[] n = new int[0];
    public Object[] o = new Object[0];
    public int p;

    public final int h() {
        return p;
    }

    public final int f(int index) {
        return n[index];
    }

    public final Object i(int index) {
        return o[index];
    }
}

package androidx.recyclerview.widget;

/**
 * Shrunk helper: RecyclerView.AdapterDataObserver under short names. RecyclerView calls the long
 * names, handed on here: a onChanged, b the item-range change with a payload, c without, d inserted,
 * e removed; b without an override goes to c, as in the library.
 */
public abstract class Q_2 extends RecyclerView.AdapterDataObserver {

    public abstract void a();

    public void b(int positionStart, int itemCount, Object payload) {
        c(positionStart, itemCount);
    }

    public void c(int positionStart, int itemCount) {
    }

    public void d(int positionStart, int itemCount) {
    }

    public void e(int positionStart, int itemCount) {
    }

    @Override
    public final void onChanged() {
        a();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        b(positionStart, itemCount, payload);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        c(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        d(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        e(positionStart, itemCount);
    }
}

package app.pager.support;

import androidx.recyclerview.widget.Q_2;

import n4.n_2;

/**
 * Sends every data-set change to one target: kind 0 goes to the tracker and kind 1 to b().
 * Positions, counts and payloads are ignored.
 */
public final class DataSetChangeForwarder extends Q_2 {

    public final Object target;

    public final int kind;

    public DataSetChangeForwarder(PageSelectionTracker target) {
        this.kind = 0;
        this.target = target;
    }

    public DataSetChangeForwarder(n_2 target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public void a() {
        switch (kind) {
            case 0 -> {
                PageSelectionTracker obj = (PageSelectionTracker) target;
                // Passing true makes the tracker re-apply states even when the current page id is
                // unchanged.
                obj.updateVisibility(true);
            }
            default -> {
                n_2 obj = (n_2) target;
                obj.b();
            }
        }
    }

    @Override
    public void b(int positionStart, int itemCount, Object payload) {
        switch (kind) {
            case 0 ->
                a();
            default ->
                ((n_2) target).b();
        }
    }

    @Override
    public void c(int positionStart, int itemCount) {
        switch (kind) {
            case 0 ->                 a();
            default -> {

                n_2 obj = (n_2) target;
                obj.b();
            }
        }
    }

    @Override
    public void d(int positionStart, int itemCount) {
        switch (kind) {
            case 0 ->                 a();
            default -> {

                n_2 obj = (n_2) target;
                obj.b();
            }
        }
    }

    @Override
    public void e(int positionStart, int itemCount) {
        switch (kind) {
            case 0 ->
                a();
            default ->
                ((n_2) target).b();
        }
    }
}

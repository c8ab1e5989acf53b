package androidx.cursoradapter.widget;

/**
 * The protected CursorAdapter state that its data set observer (R.ActivityRefreshObserver, kind 3)
 * sets before notifying: whether the cursor's data is valid.
 */
public final class CursorAdapterFields {
    private CursorAdapterFields() {
    }

    public static void setDataValid(CursorAdapter adapter, boolean valid) {
        adapter.mDataValid = valid;
    }
}

package observer;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

import app.async.CursorQueryLoader;

/**
 * The content observer that a CursorQueryLoader registers on the cursor it returns; change
 * notifications arrive on the main thread.
 */
public final class LoaderObserver extends ContentObserver {
    public final CursorQueryLoader loader;

    public LoaderObserver(CursorQueryLoader loader) {
        super(new Handler(Looper.getMainLooper()));
        this.loader = loader;
    }
}

/*
 * Runs a content-provider query for one fixed URI and projection, and registers an observer on the
 * returned cursor so later content changes reach the loader. A cancellation signal exists only
 * while the query is running. It is created and cleared under this object's lock, so another
 * thread can cancel the query through it. Selection, selection arguments and sort order are always
 * null as constructed.
 */
package app.async;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

import observer.LoaderObserver;

public final class CursorQueryLoader extends LoaderBase {
    /**
     * Non-null only while loadCursor is running. The finally block sets it back to null whether
     * the query returns or throws.
     */
    public androidx.core.os.CancellationSignal cancellationSignal;
    public final LoaderObserver observer;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;
    public final Uri uri;

    public CursorQueryLoader(Context context, Uri uri, String[] projection) {
        // Stores the application context so the loader does not keep a shorter-lived context
        // alive.
        this.context = context.getApplicationContext();
        this.observer = new LoaderObserver(this);
        this.uri = uri;
        this.projection = projection;
        this.selection = null;
        this.selectionArgs = null;
        this.sortOrder = null;
    }

    public final Cursor loadCursor() {
        synchronized (this) {
            this.cancellationSignal = new androidx.core.os.CancellationSignal();
        }
        try {
            ContentResolver contentResolver = this.context.getContentResolver();
            Uri uri = this.uri;
            String[] projection = this.projection;
            String selection = this.selection;
            String[] selectionArgs = this.selectionArgs;
            String sortOrder = this.sortOrder;
            androidx.core.os.CancellationSignal signal = this.cancellationSignal;
            Cursor query;
            try {
                // The androidx signal is unwrapped to the platform signal. If a query is
                // cancelled, the platform OperationCanceledException is rethrown as the androidx
                // type, so callers catch one kind.
                query = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder, signal != null ? (CancellationSignal) signal.getCancellationSignalObject() : null);
            } catch (Exception e) {
                if (e instanceof OperationCanceledException) {
                    throw new androidx.core.os.OperationCanceledException();
                }
                throw e;
            }
            // A null cursor is returned unchanged and gets no observer.
            if (query != null) {
                try {
                    // Reading the count makes the cursor do its work now. If that or the observer
                    // registration fails, the cursor is closed before rethrowing so it is not
                    // leaked.
                    query.getCount();
                    query.registerContentObserver(this.observer);
                } catch (RuntimeException e) {
                    query.close();
                    throw e;
                }
            }
            return query;
        } finally {
            synchronized (this) {
                this.cancellationSignal = null;
            }
        }
    }
}

/*
 * Mutable box for a single Cursor, null until a caller assigns one.
 */
package app.service;

import android.database.Cursor;

public final class CursorHolder {
    public Cursor cursor = null;
}

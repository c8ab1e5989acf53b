package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import i6.r_2;

import o2.g_2;

/**
 * Forwards each new cursor request to FrameworkSQLiteDatabase, with kind choosing which of the two
 * methods is called.
 */
public final class RoomCursorFactory implements SQLiteDatabase.CursorFactory {

    public final int kind;
    public final Object delegate;

    public RoomCursorFactory(int i, Object delegateObj) {
        this.kind = i;
        this.delegate = delegateObj;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String fileName, SQLiteQuery query) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            // kind 0 needs a g_2 delegate, and any other kind needs an r_2. A mismatch throws
            // ClassCastException.
            case 0:
                return FrameworkSQLiteDatabase.a((g_2) obj, database, driver, fileName, query);
            default:
                return FrameworkSQLiteDatabase.b((r_2) obj, database, driver, fileName, query);
        }
    }
}

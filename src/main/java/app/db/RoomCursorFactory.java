package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

/**
 * Builds each new cursor as FrameworkSQLiteDatabase's queries do, with kind choosing how: 0 binds
 * the query's arguments (FrameworkCursorFactory), any other kind calls the given cursor function.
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
            // kind 0 needs a SupportSQLiteQuery delegate, and any other kind needs a Function4. A
            // mismatch throws ClassCastException.
            case 0:
                return (Cursor) new FrameworkCursorFactory((SupportSQLiteQuery) obj).invoke(database, driver, fileName, query);
            default:
                return (Cursor) ((Function4) obj).invoke(database, driver, fileName, query);
        }
    }
}

package app.db;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.room.b0_2;

import i6.r_2;

import app.boxes.n_2;

import o2.g_2;

/**
 * Binds query arguments onto the SQLiteQuery before the cursor is built from it.
 */
public final class FrameworkCursorFactory extends n_2 implements r_2 {
    public final g_2 binder;

    public FrameworkCursorFactory(g_2 binder2) {
        super(4);
        this.binder = binder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Expects database, driver, edit table and query in that order. Any other types fail the
        // casts.
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) obj2;
        String str = (String) obj3;
        SQLiteQuery sQLiteQuery = (SQLiteQuery) obj4;
        // Binding must come first, so the arguments are in place before SQLiteCursor runs the
        // query.
        b0_2 frameworkSQLiteProgram = new b0_2(sQLiteQuery);
        this.binder.bindTo(frameworkSQLiteProgram);
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}

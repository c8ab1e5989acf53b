/*
 * Builds a cursor for a SupportSQLiteQuery from the four arguments SQLiteDatabase gives a cursor
 * factory: the compiled SQLiteQuery is wrapped in a FrameworkSQLiteProgram, the query binds its
 * arguments through it, and a SQLiteCursor is made over that same query. RoomCursorFactory builds
 * one per cursor for kind 0.
 */
package app.db;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class FrameworkCursorFactory extends Lambda implements Function4 {
    public final SupportSQLiteQuery binder;

    public FrameworkCursorFactory(SupportSQLiteQuery binder2) {
        super(4);
        this.binder = binder2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        SQLiteCursorDriver sQLiteCursorDriver = (SQLiteCursorDriver) obj2;
        String str = (String) obj3;
        SQLiteQuery sQLiteQuery = (SQLiteQuery) obj4;
        FrameworkSQLiteProgram frameworkSQLiteProgram = new FrameworkSQLiteProgram(sQLiteQuery);
        // Binding happens before the cursor exists, so the cursor runs with the arguments already
        // in place.
        this.binder.bindTo(frameworkSQLiteProgram);
        return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
    }
}

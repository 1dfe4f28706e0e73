/*
 * Keeps one shared SQLiteOpenHelper for metalsData.db at version 2. getInstance creates it lazily,
 * and the static helpers reuse it. When the file is first created, onCreate passes the new
 * database to DatabaseInitializer. The remaining static methods end transactions and close cursors
 * or the database, and they skip null or unusable arguments.
 */
package com.lantalor.metalsrecycling.api.f;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.lantalor.metalsrecycling.utils.DatabaseInitializer;

public final class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "metalsData.db";
    private static final int DATABASE_VERSION = 2;

    private static SQLiteOpenHelper instance;

    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                           int version) {
        super(context, name, factory, version);
    }

    public static SQLiteOpenHelper peekInstance() {
        return instance;
    }

    /**
     * With no instance yet and a null context, this returns null and creates nothing; once an
     * instance exists, later calls ignore the context.
     */
    public static SQLiteOpenHelper getInstance(Context context) {
        if (instance == null) {
            if (context == null)
                return null;

            if (instance == null) {
                instance = new DatabaseHelper(context, DATABASE_NAME, null,
                    DATABASE_VERSION);
            }
        }

        return instance;
    }

    /**
     * Requires an earlier getInstance call that returned non-null, because the static instance is
     * used directly.
     */
    public static SQLiteDatabase getWritableDb() {
        return instance.getWritableDatabase();
    }

    public static void closeDatabase() {
        if (instance.getWritableDatabase() != null)
            instance.getWritableDatabase().close();
    }

    public static void endTransaction(SQLiteDatabase db) {
        // Ends the transaction only on an open, writable database; null, closed or read-only
        // databases are left alone.
        if (db != null && db.isOpen() && !db.isReadOnly()) {
            db.endTransaction();
        }
    }

    public static void closeCursor(Cursor c) {
        if (c != null)
            c.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("test", "create dataBase");

        DatabaseInitializer.initDatabase(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}

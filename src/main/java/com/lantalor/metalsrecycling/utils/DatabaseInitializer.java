/*
 * Sets up the app's SQLite schema: initDatabase logs, hands the database to
 * DatabaseSchema.createSchema, then calls dropTables, whose body does nothing with it.
 */
package com.lantalor.metalsrecycling.utils;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lantalor.metalsrecycling.api.f.DatabaseSchema;

/**
 * Database table initializer.
 * 
 */
public final class DatabaseInitializer {

    private DatabaseInitializer() {
    }

    public static void initDatabase(SQLiteDatabase db) {
        Log.i("test", "carate database");
        createTables(db);
        dropTables(db);
    }

    private static void createTables(SQLiteDatabase db) {
        DatabaseSchema.createSchema(db);
    }

    private static void dropTables(SQLiteDatabase db) {
    }

    /**
     * Takes db but leaves it unchanged, hence the suppressed warning.
     */
    @SuppressWarnings("UnusedParameters")
    public static void migrateDatabase(SQLiteDatabase db) {
    }
}

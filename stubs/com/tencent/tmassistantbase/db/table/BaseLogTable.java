package com.tencent.tmassistantbase.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.tencent.tmassistantbase.db.SqliteHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for the store SDK's log table base: a table of one BLOB a row, keyed
 * by an auto-incrementing _id, kept in the database of the subclass's helper.
 */
public abstract class BaseLogTable {

    protected static final String COLUMN_LOG_DATA = "logData";

    protected abstract String getTableName();

    protected abstract String getCreateTableSQL();

    /** The statements that bring the table to the given version, or null when there are none. */
    protected abstract String[] getAlterSQL(int version);

    protected abstract String getInsertSQL();

    public abstract SqliteHelper getHelper();

    public abstract void beforeTableAlter(int oldVersion, int newVersion, SQLiteDatabase db);

    public abstract void afterTableAlter(int oldVersion, int newVersion, SQLiteDatabase db);

    public abstract int tableVersion();

    public void createTable(SQLiteDatabase db) {
        db.execSQL(getCreateTableSQL());
    }

    public void alterTable(SQLiteDatabase db, int oldVersion, int newVersion) {
        beforeTableAlter(oldVersion, newVersion, db);
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            String[] statements = getAlterSQL(version);
            if (statements != null) {
                for (String sql : statements) {
                    db.execSQL(sql);
                }
            }
        }
        afterTableAlter(oldVersion, newVersion, db);
    }

    /** Adds one row and returns its _id. */
    public long addLog(byte[] logData) {
        SQLiteStatement insert = getHelper().getWritableDatabase().compileStatement(
                "INSERT INTO " + getTableName() + " (" + COLUMN_LOG_DATA + ") VALUES (?)");
        try {
            insert.bindBlob(1, logData);
            return insert.executeInsert();
        } finally {
            insert.close();
        }
    }

    /** All rows, in _id order. */
    public List<byte[]> queryLogs() {
        List<byte[]> logs = new ArrayList<>();
        Cursor cursor = getHelper().getReadableDatabase().query(getTableName(),
                new String[]{COLUMN_LOG_DATA}, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                logs.add(cursor.getBlob(0));
            }
        } finally {
            cursor.close();
        }
        return logs;
    }
}

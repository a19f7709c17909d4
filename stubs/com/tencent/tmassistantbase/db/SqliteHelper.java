package com.tencent.tmassistantbase.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.tmassistantbase.db.table.BaseLogTable;

/**
 * Small working replacement for the store SDK's database helper: creates its tables in a new
 * database and has each of them alter itself on an upgrade.
 */
public class SqliteHelper extends SQLiteOpenHelper {

    private final BaseLogTable[] mTables;

    public SqliteHelper(Context context, String name, int version, BaseLogTable... tables) {
        super(context, name, null, version);
        mTables = tables;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (BaseLogTable table : mTables) {
            table.createTable(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (BaseLogTable table : mTables) {
            table.alterTable(db, oldVersion, newVersion);
        }
    }
}

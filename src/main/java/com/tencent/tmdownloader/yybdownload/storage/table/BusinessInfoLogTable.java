/*
 * Declares a log table of auto-increment ids and one blob column per row, and hands its name,
 * create statement, insert statement and database helper to the base log table through overridden
 * hooks. One shared instance comes from getInstance. The create statement uses "if not exists", so
 * running it again leaves an existing table as it is.
 */
package com.tencent.tmdownloader.yybdownload.storage.table;

import android.database.sqlite.SQLiteDatabase;

import com.tencent.tmassistantbase.db.SqliteHelper;
import com.tencent.tmassistantbase.db.table.BaseLogTable;
import com.tencent.tmdownloader.yybdownload.storage.helper.CallYYBDbHelper;

public class BusinessInfoLogTable extends BaseLogTable {
    protected static final String TABLE_NAME = "BusinessInfoLogTable";
    protected static final String CREATE_TABLE_SQL = "CREATE TABLE if not exists BusinessInfoLogTable"
            + "( _id INTEGER PRIMARY KEY AUTOINCREMENT, " + "logData BLOB );";
    protected static final String INSERT_SQL = "INSERT INTO BusinessInfoLogTable" + " logData = ?";
    protected static BusinessInfoLogTable mInstance;

    /**
     * Creates the instance lazily on first call; synchronized so two threads cannot each build
     * one.
     */
    public static synchronized BusinessInfoLogTable getInstance() {
        if (null == mInstance) {
            mInstance = new BusinessInfoLogTable();
        }
        return mInstance;
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getCreateTableSQL() {
        return CREATE_TABLE_SQL;
    }

    @Override
    protected String[] getAlterSQL(int version) {
        // For a version above 1 (say 2) this returns the create statement as the only alter step,
        // which only adds the table if it is absent; for 0 or 1 there are no alter steps.
        if (version > 1) {
            return new String[]{this.getCreateTableSQL()};
        }
        else {
            return null;
        }
    }

    @Override
    protected String getInsertSQL() {
        return INSERT_SQL;
    }

    @Override
    public SqliteHelper getHelper() {
        // The table lives in the database that CallYYBDbHelper's shared instance manages.
        return CallYYBDbHelper.getInstance();
    }

    @Override
    public void beforeTableAlter(int oldVersion, int newVersion, SQLiteDatabase db) {

    }

    @Override
    public void afterTableAlter(int oldVersion, int newVersion, SQLiteDatabase db) {

    }

    @Override
    public int tableVersion() {
        return 0;
    }
}

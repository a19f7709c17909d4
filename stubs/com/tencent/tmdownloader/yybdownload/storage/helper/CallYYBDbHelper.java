package com.tencent.tmdownloader.yybdownload.storage.helper;

import com.tencent.tmassistantbase.db.SqliteHelper;
import com.tencent.tmdownloader.yybdownload.storage.table.BusinessInfoLogTable;
import com.tencent.tmselfupdatesdk.entry.TMAssistantSDKImpl;

/**
 * Small working replacement for the store SDK's helper of the log database. It opens the database
 * on the application context that the SDK's init kept.
 */
public class CallYYBDbHelper extends SqliteHelper {

    public static final String DB_NAME = "call_yyb.db";
    public static final int DB_VERSION = 2;
    private static CallYYBDbHelper sInstance;

    private CallYYBDbHelper() {
        super(TMAssistantSDKImpl.get().getContext(), DB_NAME, DB_VERSION, BusinessInfoLogTable.getInstance());
    }

    public static synchronized CallYYBDbHelper getInstance() {
        if (sInstance == null) {
            sInstance = new CallYYBDbHelper();
        }
        return sInstance;
    }
}

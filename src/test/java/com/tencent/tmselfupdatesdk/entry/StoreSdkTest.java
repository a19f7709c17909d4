/*
 * Robolectric tests for the store SDK entry, TMSelfUpdateManagerImpl. They check what init returns
 * and that it throws for a package that is not installed. They also read back the log table after
 * an upgrade from a version 1 database, and follow the store app's install state as the package
 * manager reports it.
 */
package com.tencent.tmselfupdatesdk.entry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;

import com.tencent.tmdownloader.yybdownload.storage.helper.CallYYBDbHelper;
import com.tencent.tmdownloader.yybdownload.storage.table.BusinessInfoLogTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreSdkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final TMSelfUpdateManagerImpl sdk = TMSelfUpdateManagerImpl.getInstance();

    @Test
    public void logRowsComeBackInOrderFromUpgradedVersion1Database() throws Exception {
        // Creates an empty version 1 database under the helper's name. When the helper, at version
        // 2, first opens it, onUpgrade runs and onCreate does not, so the rows can only be stored
        // if the upgrade path builds the table.
        SQLiteDatabase old = app.openOrCreateDatabase(CallYYBDbHelper.DB_NAME, Context.MODE_PRIVATE, null);
        old.setVersion(1);
        old.close();
        // Runs before the table is touched, because CallYYBDbHelper opens the database on the
        // context the SDK kept.
        sdk.init(app, "", null, null, null);

        BusinessInfoLogTable table = BusinessInfoLogTable.getInstance();
        table.addLog(new byte[]{1});
        table.addLog(new byte[]{2, 2});
        // Rows come back in _id order, so insertion order holds: {1} first, then {2, 2}.
        List<byte[]> rows = table.queryLogs();
        assertEquals(2, rows.size());
        assertArrayEquals(new byte[]{1}, rows.get(0));
        assertArrayEquals(new byte[]{2, 2}, rows.get(1));
    }

    @Test
    public void initTakesTheAppAndThrowsForUnknownPackage() throws Exception {
        // 0 means success for the test app, which is installed.
        assertEquals(0, sdk.init(app, "", null, null, null));
        // Reports a package name that the package manager has never installed.
        Context unknown = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.example.unknown";
            }
        };
        assertThrows(PackageManager.NameNotFoundException.class, () -> sdk.init(unknown, "", null, null, null));
    }

    @Test
    public void storeAppInstallStateFollowsPackageManager() throws Exception {
        sdk.init(app, "", null, null, null);
        // Robolectric's package manager starts without the store app.
        assertEquals(TMAssistantSDKImpl.YYB_NOT_INSTALLED, sdk.checkYYBInstallState());
        PackageInfo store = new PackageInfo();
        store.packageName = TMAssistantSDKImpl.YYB_PACKAGE_NAME;
        // Registering the package on the shadow makes the getPackageInfo lookup succeed, which
        // flips the answer to installed.
        shadowOf(app.getPackageManager()).installPackage(store);
        assertEquals(TMAssistantSDKImpl.YYB_INSTALLED, sdk.checkYYBInstallState());
    }
}

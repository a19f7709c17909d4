/*
 * Wraps runtime permission checks for an activity and keeps a "do not ask again" flag per
 * permission in private SharedPreferences, keyed by the permission name. isNeedRequestPermission
 * combines the grant state with that flag. checkAndRequestPermission collects the permissions not
 * yet granted and can send a single request for all of them under REQUEST_CODE. Once a caller
 * records a denial with forbidRequestPermission, isNeedRequestPermission returns false for that
 * permission from then on.
 */
package com.ydxh.rhlibs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for those not granted, and remembers each one the user denied so that
 * it is not asked again.
 */
public class RHPermissionManager {

    /** The request code that the activity's onRequestPermissionsResult checks. */
    public static final int REQUEST_CODE = 1024;
    /**
     * A true value under a permission's name marks that permission as not to be requested again.
     */
    private static final String PREFS_NAME = "rh_permission";
    private static RHPermissionManager sInstance;

    /**
     * Lazily created. The instance holds no state; everything lives in the activity's preferences.
     */
    public static synchronized RHPermissionManager getInstance() {
        if (sInstance == null) {
            sInstance = new RHPermissionManager();
        }
        return sInstance;
    }

    /**
     * True only when the permission is not granted and not flagged. A granted permission gives
     * false even if it is flagged.
     */
    public boolean isNeedRequestPermission(Activity activity, String permission) {
        return activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                && !prefs(activity).getBoolean(permission, false);
    }

    /** Returns whether all are granted; when request is true, asks for the others. */
    public boolean checkAndRequestPermission(Activity activity, boolean request, String... permissions) {
        List<String> missing = new ArrayList<>();
        // With no permissions passed, missing stays empty, so the method returns true and requests
        // nothing.
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (request && !missing.isEmpty()) {
            // The stored flags are not read here, so flagged permissions are still asked for. The
            // grant result arrives later in the activity's onRequestPermissionsResult, so the
            // returned value reflects only the state before asking.
            activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }
        return missing.isEmpty();
    }

    public void forbidRequestPermission(Activity activity, String permission) {
        // apply() writes to disk in the background, but the in-memory preferences see the true
        // value at once.
        prefs(activity).edit().putBoolean(permission, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}

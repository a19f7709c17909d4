/*
 * Keeps one shared instance. Its init first checks that the calling package is known, then keeps
 * the application context, the URL and the listeners, and destroy clears them. startSelfUpdate
 * gives 0 after init and ERROR_NOT_INITIALIZED otherwise, checkYYBInstallState asks the package
 * manager, and the other update and download calls do nothing.
 */
package com.tencent.tmselfupdatesdk.entry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;

/**
 * Stand-in for the store's update service. Nothing goes over the network: no update is offered and
 * nothing is downloaded. Init keeps what it is given; the store app's install state comes from the
 * package manager.
 */
public class TMAssistantSDKImpl {

    public static final String YYB_PACKAGE_NAME = "com.tencent.android.qqdownloader";
    public static final int YYB_NOT_INSTALLED = 0;
    public static final int YYB_INSTALLED = 1;
    /** startSelfUpdate's answer before init. */
    public static final int ERROR_NOT_INITIALIZED = 1;

    private static TMAssistantSDKImpl sInstance;

    private Context mContext;
    private String mUrl;
    private ITMSelfUpdateListener mUiListener;
    private YYBDownloadListener mYYBDownloadListener;
    private boolean mLogEnabled;

    public static synchronized TMAssistantSDKImpl get() {
        if (sInstance == null) {
            sInstance = new TMAssistantSDKImpl();
        }
        return sInstance;
    }

    public int initSelfUpdate(Context context, String url, ITMSelfUpdateListener uiListener,
            YYBDownloadListener yybDownloadListener, Bundle extraInfo) throws PackageManager.NameNotFoundException {
        // The calling app must be installed: an unknown package throws before anything is kept.
        context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        mContext = context.getApplicationContext();
        mUrl = url;
        mUiListener = uiListener;
        mYYBDownloadListener = yybDownloadListener;
        return 0;
    }

    public int initSelfUpdateDebug(Context context, String url, ITMSelfUpdateListener uiListener,
            YYBDownloadListener yybDownloadListener, Bundle extraInfo) throws PackageManager.NameNotFoundException {
        return initSelfUpdate(context, url, uiListener, yybDownloadListener, extraInfo);
    }

    public Context getContext() {
        return mContext;
    }

    public void destroy() {
        mContext = null;
        mUrl = null;
        mUiListener = null;
        mYYBDownloadListener = null;
    }

    public int startSelfUpdate(boolean useYYB) {
        return mContext == null ? ERROR_NOT_INITIALIZED : 0;
    }

    public void switchLog(boolean flag) {
        mLogEnabled = flag;
    }

    public int checkYYBInstallState() {
        try {
            mContext.getPackageManager().getPackageInfo(YYB_PACKAGE_NAME, 0);
            return YYB_INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return YYB_NOT_INSTALLED;
        }
    }

    public void cancelYYBDownload() {
    }

    public void checkYYBDownloaded() {
    }

    public void startYYBInstallIfDownloaded() {
    }

    public void checkSelfUpdate() {
    }

    public void onActivityResume() {
    }

    public void startPreDownloadYYB(boolean useWifi) {
    }
}

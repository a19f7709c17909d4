package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the GDT ad service. No ad is fetched or shown: init only keeps the context and the
 * app id that it is given.
 */
public final class GDTAdSdk {

    private static Context sContext;
    private static String sAppId;

    public static void init(Context context, String appId) {
        sContext = context;
        sAppId = appId;
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getAppId() {
        return sAppId;
    }
}

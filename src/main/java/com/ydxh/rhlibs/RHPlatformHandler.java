/*
 * Static registry for the platform layer. init stores the game's app handler, which other classes
 * fetch through getAppHandler, and initAds stores the ad helper.
 */
package com.ydxh.rhlibs;

import android.app.Activity;

/**
 * Entry of the platform layer: keeps the game's app handler, through which the game reaches its
 * panels and settings, and the ad helper.
 */
public final class RHPlatformHandler {

    private static IRHAppHanlder sAppHandler;
    private static GDTHelper sGDTHelper;

    public static void init(Activity activity, IRHAppHanlder appHandler) {
        sAppHandler = appHandler;
    }

    public static IRHAppHanlder getAppHandler() {
        // Null until init has run. YSDKCallback and the about panel dereference this without a
        // check.
        return sAppHandler;
    }

    public static void initAds(GDTHelper helper) {
        sGDTHelper = helper;
    }
}

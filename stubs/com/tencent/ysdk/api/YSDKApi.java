package com.tencent.ysdk.api;

import android.content.Intent;

import com.tencent.ysdk.framework.common.ePlatform;

/**
 * Stand-in for the YSDK sign-in service. No account server is reached: a login after init() and
 * start() succeeds as a guest, a login before them fails.
 */
public final class YSDKApi {

    private static boolean sInitialized;
    private static boolean sStarted;
    private static UserListener sUserListener;
    private static AntiAddictListener sAntiAddictListener;

    public static void init() {
        sInitialized = true;
    }

    public static void start() {
        sStarted = true;
    }

    public static void setUserListener(UserListener listener) {
        sUserListener = listener;
    }

    public static void setAntiAddictListener(AntiAddictListener listener) {
        sAntiAddictListener = listener;
    }

    /**
     * Calls the listener at once, on the caller's thread; YSDK delivers login results later, once
     * sign-in ends.
     */
    public static void login(ePlatform platform) {
        if (sUserListener != null) {
            sUserListener.onLoginNotify(sInitialized && sStarted && platform == ePlatform.Guest);
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

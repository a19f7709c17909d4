/*
 * Static holder for the activity set by init. YSDKCallback reads it to post login results, and it
 * is null before init.
 */
package com.ydxh.rhlibs;

import android.app.Activity;

/**
 * Keeps the activity on whose UI thread the YSDK results are handed to the game.
 */
public final class YSDKManager {

    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    static Activity getActivity() {
        return sActivity;
    }
}

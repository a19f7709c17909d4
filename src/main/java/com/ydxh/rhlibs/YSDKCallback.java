/*
 * Turns YSDK login results into game calls: a failure returns at once, and a success is posted to
 * the activity kept by YSDKManager, where the registered app handler's loginSuccessHandle runs.
 */
package com.ydxh.rhlibs;

import com.tencent.ysdk.api.AntiAddictListener;
import com.tencent.ysdk.api.UserListener;

/**
 * Receives the YSDK results. A successful login is handed to the app handler on the UI thread; a
 * failed one leaves the game as it is.
 */
public class YSDKCallback implements UserListener, AntiAddictListener {

    @Override
    public void onLoginNotify(boolean success) {
        if (!success) {
            return;
        }
        // Needs YSDKManager.init and RHPlatformHandler.init to have run already. runOnUiThread
        // runs the task at once when already on the UI thread, and queues it otherwise.
        YSDKManager.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RHPlatformHandler.getAppHandler().loginSuccessHandle();
            }
        });
    }
}

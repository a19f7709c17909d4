/*
 * Application subclass whose onCreate adds nothing beyond the superclass.
 */
package com.tencent.tmgp.ydxh.superblock;

import android.app.Application;

public class AppApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}

/*
 * Stores the activity and the five GDT ad ids it is given, and starts the ad SDK with the app id
 * as part of construction. Apart from the app id, the ids are only kept.
 */
package com.ydxh.rhlibs;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;

/**
 * Holds the activity and the GDT ad ids, and initialises the ad service with the app id.
 */
public class GDTHelper {

    private final Activity mActivity;
    private final String mAppId;
    private final String mSplashId;
    private final String mInterstitialId;
    private final String mRewardId;
    private final String mBannerId;

    public GDTHelper(Activity activity, String appId, String splashId, String interstitialId,
            String rewardId, String bannerId) {
        mActivity = activity;
        mAppId = appId;
        mSplashId = splashId;
        mInterstitialId = interstitialId;
        mRewardId = rewardId;
        mBannerId = bannerId;
        // Init runs inside the constructor, so creating a helper is the step that starts the ad
        // service with this activity as its context.
        GDTAdSdk.init(activity, appId);
    }
}

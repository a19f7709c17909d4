/*
 * Drives the game's startup through one main-thread Handler that runs four message types in
 * sequence. onCreate keeps the screen on, registers the platform handler and YSDK, then posts the
 * privacy step after 200 ms. Once privacy is accepted, or was not needed, YSDK is started and
 * login, ad setup and a permission check are queued at 10 ms, 1 s and 30 s. Login blocks touches
 * on the game view until RHAppHandler.loginSuccessHandle clears the flag. Activity results go to
 * YSDK, and any permission the user denies is recorded so it is not requested again.
 */
package com.tencent.tmgp.ydxh.superblock;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.ydxh.rhlibs.GDTHelper;
import com.ydxh.rhlibs.RHPermissionManager;
import com.ydxh.rhlibs.RHPlatformHandler;
import com.ydxh.rhlibs.RHPrivacyManager;
import com.ydxh.rhlibs.YSDKCallback;
import com.ydxh.rhlibs.YSDKManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity {

    /**
     * 友盟 appid
     */
    public static final String UM_APPID = "YOUR_UMENG_APP_KEY";

    /**
     * 友盟渠道名
     */
    public static final String UM_CHANNEL = "qq";

    /**
     * 广点通 appid
     */
    private final String AD_APP_ID = "YOUR_GDT_APP_ID";

    /**
     * 广点通-开屏 广告位 ID
     */
    private final String AD_SPLASH_ID = "104097";

    /**
     * 广点通-插屏 广告位 ID
     */
    private final String AD_INTERSTITIAL_ID = "104098";

    /**
     * 广点通-激励 广告位 ID
     */
    private final String AD_REWARD_ID = "104099";

    /**
     * 广点通-横幅 广告位 ID
     */
    private final String AD_BANNER_ID = "104100";

    // 隐私协议
    private final int MSG_PRIVACY = 1;
    // 初始化广告
    private final int MSG_INIT_ADS = 2;
    // 登录
    private final int MSG_LOGIN = 3;
    // 权限
    private final int MSG_PERMISSION = 4;
    // handler
    private static Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // RHAppHandler must be registered before the Handler exists, since its UI callbacks may be
        // needed once startup messages begin to run.
        RHPlatformHandler.init(this, new RHAppHandler(this));
        YSDKManager.init(this);

        // Built in onCreate on the main thread, so every queued step below runs on the UI thread.
        // The field is static, so a newly created activity replaces the previous one's handler.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PRIVACY:
                        showPrivacyDialog();
                        break;
                    case MSG_INIT_ADS:
                        initAds();
                        break;
                    case MSG_LOGIN:
                        loginGame();
                        break;
                    case MSG_PERMISSION:
                        checkAndRequestPermissions();
                        break;
                    default:
                        break;
                }
                // Returning true marks every message as handled, including unknown codes that fall
                // through the default case.
                return true;
            }
        });

        // 延时弹出隐私协议面板
        mHandler.sendEmptyMessageDelayed(MSG_PRIVACY, 200);
    }

    /**
     * Both branches end in agreedPrivacyHandler: directly when no dialog is needed, or from the
     * dialog's agree callback.
     */
    private void showPrivacyDialog() {
        // 是否需要显示隐私协议
        if (RHPrivacyManager.getInstance(this).isNeedShowPrivacy()) {
            RHPrivacyManager.getInstance(this).showCommonPrivacyDialog(this, new RHPrivacyManager.IPrivacyListener() {
                @Override
                public void agreedPrivacy() {
                    agreedPrivacyHandler();
                }
            });
        }
        else {
            agreedPrivacyHandler();
        }
    }

    /**
     * Removing any pending permission message before posting keeps only one queued, so repeated
     * calls restart the 30 s wait instead of stacking checks.
     */
    public void agreedPrivacyHandler() {
        initQQ();
        // 30s后，如果没有授予权限，就去判断是否需要授予权限
        if (mHandler != null) {
            mHandler.removeMessages(MSG_PERMISSION);
            mHandler.sendEmptyMessageDelayed(MSG_PERMISSION, 30 * 1000);
        }

    }

    /**
     * YSDK is initialised and started, and its listeners set, before the login message is posted,
     * so the login call finds the SDK ready.
     */
    private void initQQ() {
        YSDKApi.init(); // 初始化
        YSDKApi.start();//开启启动
        YSDKCallback listener = new YSDKCallback();
        // 设置登录回调
        YSDKApi.setUserListener(listener);

        YSDKApi.setAntiAddictListener(listener); // 设置防沉迷登录回调(可选)

        if (mHandler != null) {
            // Ad setup waits 1000 ms while login is posted after only 10 ms, so login runs first.
            mHandler.removeMessages(MSG_INIT_ADS);
            mHandler.sendEmptyMessageDelayed(MSG_INIT_ADS, 1000);
        }

        // 延时在UI线程中调用登录
        if (mHandler != null) {
            mHandler.removeMessages(MSG_LOGIN);
            mHandler.sendEmptyMessageDelayed(MSG_LOGIN, 10);
        }

    }

    /**
     * The request is made only if the permission manager reports READ_PHONE_STATE still needs
     * asking, so a permission marked as forbidden is skipped.
     */
    private void checkAndRequestPermissions() {
        if (RHPermissionManager.getInstance().isNeedRequestPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            RHPermissionManager.getInstance()
                    .checkAndRequestPermission(this, true, Manifest.permission.READ_PHONE_STATE);
        }
    }

    // YSDK 登录
    private void loginGame() {
        // 登录完成前禁止触摸
        Cocos2dxGLSurfaceView.isForbidTouch = true;
        // QQ游客式登录
        YSDKApi.login(ePlatform.Guest);
    }

    /**
     * Wraps the app id and the splash, interstitial, reward and banner slot ids in one GDTHelper
     * and hands it to the platform handler.
     */
    private void initAds() {
        RHPlatformHandler.initAds(new GDTHelper(this, AD_APP_ID, AD_SPLASH_ID, AD_INTERSTITIAL_ID, AD_REWARD_ID, AD_BANNER_ID));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is also passed to YSDK so its QQ login flow can complete.
        super.onActivityResult(requestCode, resultCode, data);
        // QQ登录回调
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only results for the permission manager's own request code are handled; i walks
        // grantResults in step with permissions, so each denied entry (for example index 0 for
        // READ_PHONE_STATE) is marked forbidden.
        if (requestCode == RHPermissionManager.REQUEST_CODE) {
            int i = 0;
            for (String permission : permissions) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    RHPermissionManager.getInstance().forbidRequestPermission(this, permission);
                }
                i++;
            }
        }
    }

}

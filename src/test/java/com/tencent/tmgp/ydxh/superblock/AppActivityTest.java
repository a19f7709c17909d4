/*
 * Robolectric tests that launch the manifest's launcher activity and check the start-up sequence.
 * They cover keep-screen-on, the privacy dialog 200 ms after launch, the guest login that unlocks
 * touch, the ads started 1000 ms after consent, and the phone-state permission, which is asked 30
 * s after consent and not again on a later launch once denied. They also check the exit and about
 * panels reached through the registered app handler. The helpers drive the main looper's clock,
 * and idleUntil measures from the launch time that launch records, because frames posted by views
 * also advance the clock.
 */
package com.tencent.tmgp.ydxh.superblock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.WindowManager;

import com.qq.e.comm.managers.GDTAdSdk;
import com.ydxh.blockpuzzle.R;
import com.ydxh.rhlibs.RHPlatformHandler;
import com.ydxh.rhlibs.YSDKCallback;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    private static final String PHONE_STATE = Manifest.permission.READ_PHONE_STATE;
    /**
     * Uptime at the most recent launch. Each launch resets the base that idleUntil counts from.
     */
    private static long sLaunchedAt;

    /** Starts the launcher activity that the manifest names, as Android does. */
    private static AppActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails early if Robolectric did not create the app's own AppApplication.
        assertTrue(app instanceof AppApplication);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest's launcher entry is AppActivity instead of assuming it.
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // Recorded before setup, so delays posted while the activity is being created count from
        // this point.
        sLaunchedAt = SystemClock.uptimeMillis();
        // setup takes the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The clock also moves with the frames that views post, so delays count from the launch. */
    private static void idleUntil(long millisAfterLaunch) {
        // For example, if frames moved the clock 16 ms past the launch, idleUntil(200) idles a
        // further 184 ms.
        idle(sLaunchedAt + millisAfterLaunch - SystemClock.uptimeMillis());
    }

    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling 0 ms runs the tasks the click posted without moving the clock.
        idle(0);
    }

    /** Launches and agrees to the privacy dialog of a first run. */
    private static AppActivity launchAndAgree() {
        AppActivity activity = launch();
        // On a first run, the privacy dialog appears 200 ms after launch.
        idleUntil(200);
        click(DialogInterface.BUTTON_POSITIVE);
        return activity;
    }

    @Test
    public void startKeepsScreenOnAndShowsPrivacyDialogAfter200ms() {
        AppActivity activity = launch();
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // Nothing is shown at 199 ms and the dialog is up at 200 ms, which pins the delay exactly.
        idleUntil(199);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idleUntil(200);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.privacy_title), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void agreedPrivacyIsNotAskedOnLaterStart() {
        launchAndAgree();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // Preferences persist across launches within one test, so the second launch sees the saved
        // consent. The latest dialog is then still the first one.
        launch();
        idleUntil(200);
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void disagreeingFinishesActivity() {
        AppActivity activity = launch();
        idleUntil(200);
        // The negative button is the disagree choice, which finishes the activity.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guestLoginUnlocksTouch() {
        // Locked before launch, because the login that follows consent must be what clears it.
        Cocos2dxGLSurfaceView.isForbidTouch = true;
        launchAndAgree();
        // Lets the tasks posted after consent run before the check.
        idle(10);
        assertFalse(Cocos2dxGLSurfaceView.isForbidTouch);
    }

    @Test
    public void failedLoginLeavesTouchLocked() {
        launch();
        // Locked after launch, and a failure is fed straight to the callback. On failure the
        // callback returns before posting anything, so the lock must stay.
        Cocos2dxGLSurfaceView.isForbidTouch = true;
        new YSDKCallback().onLoginNotify(false);
        idle(0);
        assertTrue(Cocos2dxGLSurfaceView.isForbidTouch);
    }

    @Test
    public void adsStartWithAppId1000msAfterConsent() {
        AppActivity activity = launchAndAgree();
        // Right after consent, the ad SDK has not yet been started with this activity; that
        // happens 1000 ms later.
        assertNotSame(activity, GDTAdSdk.getContext());
        idle(1000);
        assertSame(activity, GDTAdSdk.getContext());
        assertEquals("YOUR_GDT_APP_ID", GDTAdSdk.getAppId());
    }

    @Test
    public void phoneStateIsAskedAfter30sAndNotAgainOnceDenied() {
        AppActivity activity = launchAndAgree();
        // No request exists 29 s after consent. At 30 s one arrives, carrying
        // RHPermissionManager's code 1024.
        idle(29_000);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        idle(1000);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1024, request.requestCode);
        assertEquals(PHONE_STATE, request.requestedPermissions[0]);

        // The denial goes through the activity's own result handler. The later launch then waits
        // the full 200 ms plus 30 s and makes no request.
        activity.onRequestPermissionsResult(1024, new String[]{PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        AppActivity later = launch();
        idleUntil(200 + 30_000);
        assertNull(shadowOf(later).getLastRequestedPermission());
    }

    @Test
    public void exitDialogCancelOnlyClosesIt() {
        AppActivity activity = launch();
        // Called through the handler that the activity registered with RHPlatformHandler.
        RHPlatformHandler.getAppHandler().showExitView();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.quit_msg), shadowOf(dialog).getMessage().toString());
        // Cancelling only dismisses the dialog; the activity keeps running.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aboutPanelShowsOnlySetFields() {
        AppActivity activity = launch();
        RHPlatformHandler.getAppHandler().showAbout();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.app_name), dialog.getTitle().toString());
        // A message made of the age line alone shows that the title, the registration number and
        // both texts are empty here, and each was dropped.
        assertEquals(activity.getString(R.string.about_age, "8+"), dialog.getMessage().toString());
    }
}

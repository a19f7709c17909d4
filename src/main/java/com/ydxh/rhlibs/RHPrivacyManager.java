/*
 * Handles first-run privacy consent and builds the about dialog. Consent is a single boolean in
 * private SharedPreferences: isNeedShowPrivacy reads it, and the agree button of
 * showCommonPrivacyDialog writes it before calling the listener, while the disagree button
 * finishes the activity. showAboutPanel pulls its fields from the app handler registered with
 * RHPlatformHandler, so that handler must be set first.
 */
package com.ydxh.rhlibs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Privacy consent, kept in SharedPreferences, and the about panel.
 */
public class RHPrivacyManager {

    /**
     * Called after the consent has been saved, once the user agrees.
     */
    public interface IPrivacyListener {
        void agreedPrivacy();
    }

    private static final String PREFS_NAME = "rh_privacy";
    private static final String KEY_AGREED = "agreed_privacy";
    private static RHPrivacyManager sInstance;

    /**
     * Replaced on every getInstance call, so it always refers to the preferences reached through
     * the latest context passed in.
     */
    private SharedPreferences mPrefs;

    public static synchronized RHPrivacyManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RHPrivacyManager();
        }
        // Re-read on every call, not only on creation. Android caches preferences by name within a
        // process, so this keeps the same file.
        sInstance.mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sInstance;
    }

    public boolean isNeedShowPrivacy() {
        // True until the agree button has been pressed once; nothing here ever clears the flag.
        return !mPrefs.getBoolean(KEY_AGREED, false);
    }

    /** Agreeing saves the consent and tells the listener; disagreeing finishes the activity. */
    public void showCommonPrivacyDialog(final Activity activity, final IPrivacyListener listener) {
        // Not cancelable, so neither back nor an outside tap dismisses it, and the user must pick
        // one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved before the listener runs, so a listener that calls
                        // isNeedShowPrivacy already sees false.
                        mPrefs.edit().putBoolean(KEY_AGREED, true).apply();
                        listener.agreedPrivacy();
                    }
                })
                .setNegativeButton(R.string.privacy_disagree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    /** Shows the game's title, age rating and registration number and the two texts, each only when set. */
    public void showAboutPanel(Activity activity, String text1, String text2) {
        IRHAppHanlder appHandler = RHPlatformHandler.getAppHandler();
        // Nulls from label and empty texts are skipped below. For example, with only an age of
        // "8+" set, the message is just the formatted age line, with no leading newline.
        String[] lines = {
                label(activity, R.string.about_game, appHandler.getGameTitleStr()),
                label(activity, R.string.about_age, appHandler.getGameAgeStr()),
                label(activity, R.string.about_registration, appHandler.getRegistrationNum()),
                text1, text2};
        StringBuilder message = new StringBuilder();
        for (String line : lines) {
            if (!TextUtils.isEmpty(line)) {
                // Every kept line except the first is preceded by a newline.
                message.append(message.length() > 0 ? "\n" : "").append(line);
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.str_ok, null)
                .show();
    }

    private static String label(Context context, int formatId, String value) {
        // Gives null for a null or empty value, so the whole formatted line, label included, is
        // dropped.
        return TextUtils.isEmpty(value) ? null : context.getString(formatId, value);
    }
}

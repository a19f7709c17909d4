/*
 * Answers the platform library's UI callbacks for this game using the activity it is given.
 * Dialogs are posted to that activity's UI thread, and the exit dialog ends the process when
 * confirmed. Fixed values show the splash scene and the about button and hide more-games and rate
 * buttons. Login success re-enables touches on the game view.
 */
package com.tencent.tmgp.ydxh.superblock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ydxh.rhlibs.IRHAppHanlder;
import com.ydxh.rhlibs.RHPrivacyManager;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class RHAppHandler implements IRHAppHanlder {

        private final Activity mActivity;

        /**
         * Package-private, so only classes in this package such as AppActivity create it; a null
         * activity makes the dialog methods return without doing anything.
         */
        RHAppHandler(Activity activity) {
            this.mActivity = activity;
        }

        @Override
        public void showMoreGame() {

        }

        @Override
        public void showExitView() {
            if (mActivity == null) {
                return;
            }
            // The dialog is built inside runOnUiThread, so it is shown on the UI thread whichever
            // thread calls this method.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(mActivity)
                            .setIcon(com.ydxh.blockpuzzle.R.mipmap.ic_launcher)
                            .setTitle(com.ydxh.blockpuzzle.R.string.app_name)
                            .setMessage(com.ydxh.blockpuzzle.R.string.quit_msg)
                            .setPositiveButton(com.ydxh.blockpuzzle.R.string.str_ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                    // Confirming finishes the activity and then calls
                                    // System.exit(0), so the whole process ends, not just this
                                    // screen; cancelling only closes the dialog.
                                    mActivity.finish();
                                    // 结束进程
                                    System.exit(0);
                                }
                            })
                            .setNegativeButton(com.ydxh.blockpuzzle.R.string.str_cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                }
            });
        }

        @Override
        public void showAbout() {
            if (mActivity == null) {
                return;
            }
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The about panel is given empty strings for both text arguments.
                    RHPrivacyManager.getInstance(mActivity).showAboutPanel(mActivity, "", "");
                }
            });

        }

        @Override
        public void showRateGame() {

        }

        @Override
        public void loginSuccessHandle() {
            // 初始化完成可进入游戏
            Cocos2dxGLSurfaceView.isForbidTouch = false;
        }

        @Override
        public boolean isShowSplashScene() {
            return true;
        }

        @Override
        public String getGameTitleStr() {
            // 游戏名称
            return "";
        }

        @Override
        public String getGameAgeStr() {
            // 游戏推荐年龄
            return "8+";
        }

        @Override
        public boolean isShowMoreGameBtn() {
            // Kept false in step with showMoreGame and showRateGame, whose bodies are empty, so no
            // button leads to an action that does nothing.
            return false;
        }

        @Override
        public boolean isShowAboutBtn() {
            return true;
        }

        @Override
        public boolean isShowRateGameBtn() {
            return false;
        }

        @Override
        public String getRegistrationNum() {
            // 游戏应用备案号
            return "";
        }

        @Override
        public boolean isGameEnable(String packageName) {
            // Reports false for every package name it is given.
            return false;
        }

}

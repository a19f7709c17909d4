package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's activity. The engine is not rebuilt here: this is a plain
 * Activity so that the game's activity can run under Robolectric.
 */
public class Cocos2dxActivity extends Activity {
}

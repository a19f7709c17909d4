/*
 * Unlike Cocos2d-x's GLSurfaceView subclass, this stub is a plain class.
 */
package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x engine's GL view. The engine is not rebuilt here: only the touch lock
 * that the game sets is kept.
 */
public class Cocos2dxGLSurfaceView {

    public static boolean isForbidTouch;
}

/*
 * Declares the callbacks through which the platform layer reaches the game: the more-games, exit,
 * about and rate panels, the login hook, and the strings and flags it reads.
 */
package com.ydxh.rhlibs;

/**
 * The game's answers to the platform layer: the panels it shows and the settings it reads.
 */
public interface IRHAppHanlder {

    void showMoreGame();

    void showExitView();

    void showAbout();

    void showRateGame();

    /** Called on the UI thread once the sign-in has succeeded. */
    void loginSuccessHandle();

    boolean isShowSplashScene();

    /**
     * The title, the age and the registration number feed the about panel. A null or empty value
     * drops that line from it.
     */
    String getGameTitleStr();

    String getGameAgeStr();

    boolean isShowMoreGameBtn();

    boolean isShowAboutBtn();

    boolean isShowRateGameBtn();

    String getRegistrationNum();

    boolean isGameEnable(String packageName);
}

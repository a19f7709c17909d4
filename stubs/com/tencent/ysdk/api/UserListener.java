package com.tencent.ysdk.api;

/**
 * Stand-in for the YSDK sign-in service's user listener: it gets the result of each login.
 */
public interface UserListener {

    void onLoginNotify(boolean success);
}

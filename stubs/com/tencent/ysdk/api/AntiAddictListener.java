package com.tencent.ysdk.api;

/**
 * Stand-in for the YSDK sign-in service's anti-addiction listener. The stand-in service keeps it
 * and sends it nothing.
 */
public interface AntiAddictListener {
}

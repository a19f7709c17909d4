package com.tencent.tmselfupdatesdk;

/**
 * Stand-in for the store SDK's self-update listener. The stand-in service offers no update, so it
 * is only kept.
 */
public interface ITMSelfUpdateListener {
}

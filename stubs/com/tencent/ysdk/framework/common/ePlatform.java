package com.tencent.ysdk.framework.common;

/**
 * Stand-in for the YSDK sign-in service's platform type: only the guest platform is used.
 */
public enum ePlatform {
    /**
     * YSDK's own ePlatform also defines QQ and WX values.
     */
    Guest
}

package com.tencent.tmselfupdatesdk;

/**
 * Stand-in for the store SDK's store-app download listener. The stand-in service downloads
 * nothing, so it is only kept.
 */
public interface YYBDownloadListener {
}

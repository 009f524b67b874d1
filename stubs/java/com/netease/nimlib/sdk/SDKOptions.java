/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the options that start-up
 * hands to NIMClient.config.
 */
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public boolean disableAwake;
    public String sdkStorageRootPath;
    public boolean enableForegroundService;
    public boolean sessionReadAck;
}

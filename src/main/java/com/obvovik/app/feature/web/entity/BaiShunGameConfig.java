/*
 * Holds the values that BaiShunJavascriptBridge.getConfig serializes with Gson. Each field name
 * becomes a JSON key sent to the page, and gameConfig becomes a nested object.
 */
package com.obvovik.app.feature.web.entity;

import androidx.annotation.Keep;

@Keep
public class BaiShunGameConfig {

    public String appChannel = "YOUR_APP_CHANNEL";
    public String appId = "";
    public String userId = "";
    public String code = "";
    public String roomId = "";
    public String gameMode = "2";
    public String language = "";
    public BaiShunGameMode gameConfig = new BaiShunGameMode();
    public int gsp = 101;
}

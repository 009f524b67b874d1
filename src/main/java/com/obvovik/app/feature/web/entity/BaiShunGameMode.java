/*
 * Nested options object serialized under the gameConfig key of BaiShunGameConfig.
 */
package com.obvovik.app.feature.web.entity;

import androidx.annotation.Keep;

@Keep
public class BaiShunGameMode {

    public int sceneMode = 0;
    public String currencyIcon = "";
}

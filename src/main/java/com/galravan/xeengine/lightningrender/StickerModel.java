/*
 * Plain data holder for a sticker: its asset path, business type, id, duration and user flag. Each
 * value is available both as a public field and through a getter and setter.
 */
package com.galravan.xeengine.lightningrender;

public class StickerModel {
    public String assetPath;
    public String businessType;
    /**
     * Starts at -1 rather than 0, so an unset duration can be told apart from a zero one.
     */
    public long duration = -1;
    public String stickerId;
    public int userFlag;

    public String getAssetPath() {
        return assetPath;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getStickerId() {
        return stickerId;
    }

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public int getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }
}

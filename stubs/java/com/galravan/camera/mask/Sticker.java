/*
 * Stand-in for the Galravan camera SDK's Sticker (private beauty engine, not served): one layer of
 * a mask effect, as read from params.json or made for a look-up filter or face mask.
 */
package com.galravan.camera.mask;

public class Sticker {
    /** Extra per-sticker settings. */
    public static class AdditionalInfo {
        public int soundPitchShift;
    }

    public String stickerType;
    public int triggerType;
    public int hiddenTriggerType;
    public String objectTriggerType;
    public String layerType;
    public int frameRate;
    public String imageFolderPath;
    public boolean isUseHandGestureDetectNewVersion;
    public int handGestureType = -1;
    public MaskModel.LookUpFilter lookUpModel;
    public MaskModel.FaceMask mask;
    public AdditionalInfo additionalInfo;

    public int getHandGestureType() {
        return handGestureType;
    }
}

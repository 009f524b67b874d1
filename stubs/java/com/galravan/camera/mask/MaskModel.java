/*
 * Stand-in for the Galravan camera SDK's MaskModel (private beauty engine, not served): a mask
 * effect as read from its folder's params.json.
 */
package com.galravan.camera.mask;

import java.util.List;

public class MaskModel {
    /** A colour look-up filter layer; its image is lookup.png in folder. */
    public static class LookUpFilter {
        public String folder;
        public String lookupPath;
        public int triggerType;
        public int hiddenTriggerType;
    }

    /** A face mask or distortion layer. */
    public static class FaceMask {
        public String folder;
        public float[] landmarks;
        public String texturePath;
        public int triggerType;
        public int hiddenTriggerType;
        public String objectTriggerType;
        public float strength;
        public float strengthB;
        public int type;
    }

    /** A filter effect layer. */
    public static class Effect {
        public String imageFolderPath;
    }

    /** Detection switches of the whole effect. */
    public static class AdditionalInfo {
        public boolean isAnimojiDetectEnable;
        public boolean isObjectDetectEnable;
    }

    public String name;
    public int modelType;
    public List<Sticker> stickers;
    public String sound;
    public String soundPath;
    public String folderPath;
    public List<LookUpFilter> lookUpFilters;
    public List<FaceMask> masks;
    public List<FaceMask> distortionList;
    public List<Effect> effectList;
    public float faceScale;
    public float faceFacialFeatureScale;
    public int wrapType;
    public int frameRate;
    public String xengineEsPath;
    public int soundPitchMode;
    public AdditionalInfo additionalInfo;

    public int getModelType() {
        return modelType;
    }
}

/*
 * Stand-in for the Galravan camera SDK's LightningEngineFilter (private beauty engine, not
 * served): the render engine filter that holds mask models and makeup. The engine's GL rendering
 * is not part of this build; the filter keeps what was added so the modules can query it, and its
 * dispatcher hands detection results to the loaded masks.
 */
package com.galravan.camera.mask;

import com.galravan.camera.cv.CMCVBoxes;
import com.galravan.camera.cv.detect.IDetectManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LightningEngineFilter {
    /** Receives detector results for the engine's stickers. */
    public class EngineDispatcher implements IDetectManager.IObjectDetectListener,
            IDetectManager.IGestureDetectListener {
        public volatile CMCVBoxes lastObjects;
        public volatile CMCVBoxes lastGestures;

        @Override
        public void onObjectDetected(CMCVBoxes box) {
            lastObjects = box;
        }

        @Override
        public void onGestureDetected(CMCVBoxes box) {
            lastGestures = box;
        }
    }

    public final EngineDispatcher engineDispather = new EngineDispatcher();
    private final List<MaskModel> maskModels = new ArrayList<>();
    private final Set<String> libraryPaths = new LinkedHashSet<>();
    private final Map<String, String> makeups = new HashMap<>();
    private final Map<String, Float> makeupIntensity = new HashMap<>();
    private volatile float warpScaleFactor = 1f;
    private volatile boolean animoji;
    private volatile int lipsTexture;

    public synchronized void add3DMaskModel(MaskModel model, boolean animojiSupported) {
        maskModels.add(model);
        animoji = animojiSupported;
    }

    public synchronized void clearAllEngineStickerModel() {
        maskModels.clear();
    }

    public void setWarpScaleFactor(float scale) {
        warpScaleFactor = scale;
    }

    public synchronized void addLibraryPath(String path) {
        libraryPaths.add(path);
    }

    /** Adds the makeup package at path; its folder name is the makeup key. */
    public synchronized void addMakeup(String path) {
        makeups.put(path, path);
    }

    public synchronized boolean containMakeup() {
        return !makeups.isEmpty();
    }

    public synchronized void setMakeupIntensity(String type, float intensity) {
        makeupIntensity.put(type, intensity);
    }

    public void setLipsTexture(int texture) {
        lipsTexture = texture;
    }

    public synchronized void removeMakeupWithType(String type) {
        makeupIntensity.remove(type);
    }

    private final Map<String, Float> faceBeautyValues = new HashMap<>();
    private volatile int whitenSubVersion;
    private volatile int degreeSubVersion;
    private volatile String lookupPath = "";
    private volatile float lookupIntensity;

    public synchronized void setFaceBeautyValue(String name, float value) {
        faceBeautyValues.put(name, value);
    }

    /** The value last set for a face beauty name, or null. */
    public synchronized Float getFaceBeautyValue(String name) {
        return faceBeautyValues.get(name);
    }

    public void setWhitenV3SubVersion(int version) {
        whitenSubVersion = version;
    }

    public void setDegreeV3SubVersion(int version) {
        degreeSubVersion = version;
    }

    public void setLookup0Path(String path) {
        lookupPath = path;
    }

    public void setLookup0Intensity(float intensity) {
        lookupIntensity = intensity;
    }

    public void clearLookup() {
        lookupPath = "";
    }

    public synchronized void removeMakeupAll() {
        makeups.clear();
        makeupIntensity.clear();
    }
}

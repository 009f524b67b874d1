/*
 * Stand-in for the Galravan camera SDK's ObjectDetector (private beauty engine, not served): the
 * shared object detector; only the model path is kept, as the native detector is not built.
 */
package com.galravan.camera.cv;

public class ObjectDetector {
    private static final ObjectDetector INSTANCE = new ObjectDetector();
    private volatile String modelPath;

    public static ObjectDetector getInstance() {
        return INSTANCE;
    }

    public void loadModel(String path) {
        modelPath = path;
    }
}

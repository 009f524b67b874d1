package modules;

/**
 * Told how many faces each processed frame has.
 */
public interface FaceCountListener {
    void onFaceCountChanged(int count);

    void onFrameProcessed();
}

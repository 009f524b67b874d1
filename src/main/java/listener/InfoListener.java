package listener;

/**
 * A render module that wants the computer-vision info built for each frame (null when none was built).
 */
public interface InfoListener {
    void onCvInfo(Object cvInfo);
}

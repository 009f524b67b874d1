package gesture;

import com.cm.beauty.feature.FeatureSupportChecker;

/**
 * Checks detected hand-gesture labels against the gestures the licence supports.
 */
public class DefaultLogSink {
    public static final DefaultLogSink instance = new DefaultLogSink();

    /** True when gestures are licensed and label names a known gesture. */
    public boolean gestureDetect(String label) {
        return label != null && FeatureSupportChecker.INSTANCE.getSupportGestureMap().containsKey(label)
                && FeatureSupportChecker.INSTANCE.isGestureEnabled();
    }
}

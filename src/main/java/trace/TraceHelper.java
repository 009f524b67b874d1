package trace;

import com.facebook.imagepipeline.systrace.FrescoSystrace;

/**
 * Marks start-up steps in Fresco's systrace.
 */
public final class TraceHelper {
    public static final String MARKER = "MainApplication#imagePipelineStep";

    private TraceHelper() {
    }

    /**
     * Writes an empty section as a point marker when tracing is on; otherwise does nothing.
     */
    public static void flush() {
        if (FrescoSystrace.isTracing()) {
            FrescoSystrace.beginSection(MARKER);
            FrescoSystrace.endSection();
        }
    }
}

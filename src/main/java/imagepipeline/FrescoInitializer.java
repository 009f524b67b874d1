package imagepipeline;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Starts Fresco with the app's pipeline configuration and without its native code, which also
 * hands SimpleDraweeView its controller builders so that it can be inflated.
 */
public final class FrescoInitializer {

    private FrescoInitializer() {
    }

    public static void initialize(ImagePipelineConfig config) {
        Fresco.initialize(config.context, config.config, null, false);
    }
}

package fresco;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;

/**
 * Start-up state of Fresco's drawee views: whether initialization already ran, and the supplier of
 * controller builders that SimpleDraweeView uses.
 */
public final class ViewBindings {
    public static boolean isInitialized;
    public static PipelineDraweeControllerBuilderSupplier controllerFactory;

    private ViewBindings() {
    }
}

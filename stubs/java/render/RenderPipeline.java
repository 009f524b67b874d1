/*
 * Stand-in for the image-processing library's render pipeline (project.android.imageprocessing,
 * not served): the type that FastImageProcessingView.setPipeline takes; nothing renders here.
 */
package render;

public class RenderPipeline {
}

/*
 * GLSurfaceView driven by a RenderPipeline.
 */
package project.android.imageprocessing;

import render.RenderPipeline;

import android.opengl.GLSurfaceView;

public class FastImageProcessingView extends GLSurfaceView {

    public void setPipeline(RenderPipeline pipeline) {
        setRenderer(pipeline);
        // Mode 0 redraws only on request. The renderer must be set first, and only once.
        setRenderMode(0);
    }

    protected FastImageProcessingView() {
        super(null);
    }
}

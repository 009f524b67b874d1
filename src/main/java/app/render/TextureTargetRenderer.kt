package app.render

import render.filter.TextureFilter
import renderer.TextureRenderer

// Passes each received texture on to all targets
class TextureTargetRenderer : TextureFilter() {

    override fun onDrawFrame() {
        drawFrame()
    }

    /**
     * Forwards under listLock, skips null targets, and forwards nothing while texture_in is still
     * 0.
     */
    override fun drawFrame() {
        synchronized(listLock) {
            for (target in targets) {
                if (target != null && 0 != texture_in) {
                    target.newTextureReady(texture_in, this, true)
                }
            }
        }
    }

    override fun destroy() {
    }

    // Called when a source has a new texture ready
    override fun newTextureReady(pTexId: Int, pRenderer: TextureRenderer?, newData: Boolean) {
        // pRenderer must be non-null; the size is copied from the sender before forwarding.
        texture_in = pTexId
        width = pRenderer!!.getWidth()
        height = pRenderer.getHeight()
        drawFrame()
    }
}

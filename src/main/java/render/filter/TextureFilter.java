/*
 * Lets a renderer act as a texture target so filters can chain: each incoming texture is drawn at
 * the source's size, then the source's render buffer is unlocked.
 */
package render.filter;

import renderer.TextureRenderer;
import target.TextureTarget;

public abstract class TextureFilter extends TextureRenderer implements TextureTarget {

    public TextureFilter parentFilter;

    @Override
    public void newTextureReady(int texture_in, TextureRenderer asyncBitmap, boolean statusChanged) {

        if (statusChanged) {
            markAsDirty();
        }

        this.texture_in = texture_in;

        this.setWidth(asyncBitmap.getWidth());
        this.setHeight(asyncBitmap.getHeight());

        onDrawFrame();

        // Unlocking only after onDrawFrame keeps the source buffer held until this filter has
        // drawn from it.
        asyncBitmap.unlockRenderBuffer();
    }
}

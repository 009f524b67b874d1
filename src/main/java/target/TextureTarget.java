package target;

import renderer.TextureRenderer;

/**
 * Receives the textures a renderer outputs.
 */
public interface TextureTarget {
    /** texture is ready in source; newData is true when its content changed. */
    void newTextureReady(int texture, TextureRenderer source, boolean newData);
}

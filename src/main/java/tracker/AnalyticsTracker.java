package tracker;

import com.galravan.beauty.opengl.Enums.TextureFormat;

/**
 * Stand-in for the beauty engine's texture renderer pair used by BeautyRenderer. The renderer is
 * not rebuilt: draw hands the input texture back unchanged, so frames pass through unprocessed.
 */
public final class AnalyticsTracker {
    /** The renderer for input textures of the given format. */
    public Renderer rendererFor(TextureFormat format) {
        return new Renderer(format);
    }

    /** Draws one texture with a transform; returns the output texture id. */
    public static final class Renderer {
        public final TextureFormat format;

        public Renderer(TextureFormat format) {
            this.format = format;
        }

        public int draw(int textureId, int width, int height, float[] matrix) {
            return textureId;
        }
    }
}

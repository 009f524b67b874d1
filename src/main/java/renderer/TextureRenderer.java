package renderer;

import java.util.ArrayList;
import java.util.List;

import target.TextureTarget;

/**
 * A node of the GL texture chain: it draws from texture_in at its width and height and hands the
 * output on to its targets. The targets list is guarded by listLock.
 */
public abstract class TextureRenderer {
    public int texture_in;
    protected int width;
    protected int height;
    protected boolean dirty = true;
    protected final List<TextureTarget> targets = new ArrayList<>();
    protected final Object listLock = new Object();

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        if (this.width != width) {
            this.width = width;
            markAsDirty();
        }
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        if (this.height != height) {
            this.height = height;
            markAsDirty();
        }
    }

    /** The output must be redrawn (size or input changed). */
    public void markAsDirty() {
        dirty = true;
    }

    public void addTarget(TextureTarget target) {
        synchronized (listLock) {
            if (target != null && !targets.contains(target)) {
                targets.add(target);
            }
        }
    }

    /** Called when a new input texture has arrived; draws the frame. */
    public void onDrawFrame() {
        drawFrame();
    }

    /** Draws the current frame and hands the output to every target. */
    public void drawFrame() {
        dirty = false;
        synchronized (listLock) {
            for (TextureTarget target : targets) {
                target.newTextureReady(texture_in, this, true);
            }
        }
    }

    /**
     * Called by a target once it has drawn from this renderer's output. Output buffers are not
     * pooled here, so there is nothing to hand back.
     */
    public void unlockRenderBuffer() {
    }

    public void destroy() {
        synchronized (listLock) {
            targets.clear();
        }
    }
}

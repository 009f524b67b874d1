/*
 * Stand-in for the Galravan beauty SDK's filter-chain base (private beauty engine, not served): a
 * node that receives a texture and hands its output on to its targets. The engine's GL drawing is
 * not part of this build, so a node's output is its input texture.
 */
package com.galravan.beauty.filter.basic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BasicFilter {
    protected final List<BasicFilter> targets = new CopyOnWriteArrayList<>();
    public int texture_in;
    protected int width;
    protected int height;

    public void addTarget(BasicFilter target) {
        if (target != null && !targets.contains(target)) {
            targets.add(target);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void newTextureReady(int texture, BasicFilter source) {
        texture_in = texture;
        if (source != null) {
            width = source.getWidth();
            height = source.getHeight();
        }
        drawFrame();
    }

    /** Hands this node's output texture to every target. */
    public void drawFrame() {
        for (BasicFilter target : targets) {
            target.newTextureReady(texture_in, this);
        }
    }
}

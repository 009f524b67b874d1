/*
 * Holds four zoom values fixed at construction and returns them through the ZoomState getters
 * unchanged.
 */
package camerautil;

import androidx.camera.core.ZoomState;

/**
 * An immutable zoom state: the ratio, its range and the linear zoom (0..1) it corresponds to.
 */
public final class ZoomSnapshot implements ZoomState {
    private final float zoomRatio;
    private final float minZoomRatio;
    private final float maxZoomRatio;
    private final float linearZoom;

    /**
     * Nothing checks that the values agree with each other. The caller must pass a ratio within
     * min..max and the matching linear zoom; for example, ratio 1 in the range 1..4 pairs with
     * linear zoom 0.
     */
    public ZoomSnapshot(float zoomRatio, float minZoomRatio, float maxZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public float getZoomRatio() {
        return zoomRatio;
    }

    @Override
    public float getMaxZoomRatio() {
        return maxZoomRatio;
    }

    @Override
    public float getMinZoomRatio() {
        return minZoomRatio;
    }

    @Override
    public float getLinearZoom() {
        return linearZoom;
    }
}

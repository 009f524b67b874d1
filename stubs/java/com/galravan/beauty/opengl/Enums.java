/*
 * Stand-in for the Galravan beauty SDK's GL enums (private SDK, not served).
 */
package com.galravan.beauty.opengl;

public final class Enums {
    private Enums() {
    }

    /** Kind of GL texture a renderer samples: external OES (camera) or plain 2D. */
    public enum TextureFormat {
        Texture2D,
        Texture_OES
    }
}

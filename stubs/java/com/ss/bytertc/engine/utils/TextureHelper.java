/*
 * Stand-in for the ByteRTC engine's texture helper (not rebuilt): releaseTexture frees a GL texture
 * by id; the stand-in holds no GL textures, so it does nothing.
 */
package com.ss.bytertc.engine.utils;

public final class TextureHelper {
    public static void releaseTexture(int textureId) {
    }
}

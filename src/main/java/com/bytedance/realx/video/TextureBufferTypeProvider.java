/*
 * Gives native code the fixed type code 4 for every texture buffer, and the buffer argument is
 * never read.
 */
package com.bytedance.realx.video;

import com.bytedance.realx.base.CalledByNative;

public final class TextureBufferTypeProvider {
    @CalledByNative("TextureBuffer")
    public static int getTextureBufferType(VideoFrame.TextureBuffer textureBuffer) {
        return 4;
    }
}

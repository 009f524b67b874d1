/*
 * Gives native code the fixed type code 1 for every NV12 buffer, and the buffer argument is never
 * read.
 */
package com.bytedance.realx.video;

import com.bytedance.realx.base.CalledByNative;

public final class NV12BufferTypeProvider {
    @CalledByNative("NV12Buffer")
    public static int getNV12BufferType(VideoFrame.NV12Buffer nV12Buffer) {
        return 1;
    }
}

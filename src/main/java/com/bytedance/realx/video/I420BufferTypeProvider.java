/*
 * Gives native code the fixed type code 3 for every I420 buffer, and the buffer argument is never
 * read.
 */
package com.bytedance.realx.video;

import com.bytedance.realx.base.CalledByNative;

public final class I420BufferTypeProvider {
    @CalledByNative("I420Buffer")
    public static int getI420BufferType(VideoFrame.I420Buffer i420Buffer) {
        return 3;
    }
}

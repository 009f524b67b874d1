/*
 * Stand-in for an Agora video-capture internal (obfuscated io.agora.capture.video.camera.a, not
 * served). The capture engine is not part of the stand-in: building one starts no camera.
 */
package io.agora.capture.video.camera;

import android.content.Context;

public class a_2 {
    public a_2(Context context) {
    }
}

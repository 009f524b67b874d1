/*
 * Stand-in for camera-core's shrunk image analysis analyzer (i_2) as the app's dispatcher names it:
 * e tells whether the analysis is attached, b the rotation in degrees given to each analyzed image.
 */
package androidx.camera.core;

public class i_2 {
    public volatile boolean e;
    public volatile int b;
}

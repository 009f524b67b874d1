package com.obvovik.facedetector;

/**
 * Generated resource ids must match the compiled resources; change resources, not numbers.
 */
public final class R$layout
{
    public static final int activity_face_detect = 2131492926;
    public static final int fragment_camera = 2131493111;

    private R$layout() {
    }
}

package com.obvovik.facedetector;

/**
 * Generated view ids must match the compiled layouts; change the layouts, not these numbers.
 */
public final class R$id
{
    public static final int fl_camera_room = 2131296807;
    public static final int iv_close = 2131297090;
    public static final int iv_pre_image = 2131297125;
    public static final int state_view = 2131297616;
    public static final int tv_state = 2131298073;
    public static final int view_finder = 2131298173;

    private R$id() {
    }
}

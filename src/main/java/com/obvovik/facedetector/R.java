package com.obvovik.facedetector;

public final class R {
    private R() {}

    /**
     * Generated resource ids must match the compiled resources; change resources, not numbers.
     */
    public static final class drawable
    {
        public static final int ic_close = 2131231381;

        private drawable() {
        }
    }

    /**
     * Generated view ids must match the compiled layouts; change the layouts, not these numbers.
     */
    public static final class id
    {
        public static final int fl_camera_room = 2131362343;
        public static final int iv_close = 2131362626;
        public static final int iv_pre_image = 2131362661;
        public static final int state_view = 2131363152;
        public static final int tv_state = 2131363609;
        public static final int view_finder = 2131363709;

        private id() {
        }
    }

    /**
     * Generated resource ids must match the compiled resources; change resources, not numbers.
     */
    public static final class layout
    {
        public static final int activity_face_detect = 2131492926;
        public static final int fragment_camera = 2131493111;

        private layout() {
        }
    }

    /**
     * Generated resource ids must match the compiled resources; change resources, not numbers.
     */
    public static final class string
    {
        public static final int avatar_detected = 2131820638;
        public static final int end_detection = 2131820911;
        public static final int no_avatar_detected = 2131821235;
        public static final int permission_not_granted = 2131821296;

        private string() {
        }
    }
}

package com.obvovik.facedetector;

/**
 * Generated resource ids must match the compiled resources; change resources, not numbers.
 */
public final class R$string
{
    public static final int avatar_detected = 2131820638;
    public static final int end_detection = 2131820911;
    public static final int no_avatar_detected = 2131821235;
    public static final int permission_not_granted = 2131821296;

    private R$string() {
    }
}

package rtclogin;

import com.bytedance.realx.video.p_2;

/**
 * Tasks run for the RTC login.
 */
public final class RtcLoginTasks {
    /** Requests the ByteDance RTC token for the logged-in user (p_2 type 13). */
    public static final p_2 loginRunnable = new p_2(13);
}

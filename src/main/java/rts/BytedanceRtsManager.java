package rts;

import com.obvovik.lib_av.datamodel.CallParams;
import com.ss.bytertc.engine.RTCVideo;

import rtc.CallRtcUtils;

/**
 * Caller side of the out-of-room call signalling: sends the invitation ("tryCall") to the callee.
 */
public final class BytedanceRtsManager {
    private BytedanceRtsManager() {
    }

    /** Returns the message id, whose send result is reported to the proxy's room-external callbacks. */
    public static long inviteCall(RTCVideo rtcVideo, CallParams params) {
        return CallRtcUtils.send(rtcVideo, params.getToUser().getUid(), params, "tryCall");
    }
}

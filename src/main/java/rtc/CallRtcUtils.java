package rtc;

import com.obvovik.lib_av.datamodel.CallParams;
import com.srain.cube.request.JsonData;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.type.MessageConfig;

import java.nio.charset.StandardCharsets;

import camera.Logger2;

/**
 * Out-of-room call signalling over the RTC engine: envelopes of roomId, callerUid, receiverUid,
 * msgType and the CallParams JSON as content.
 */
public final class CallRtcUtils {
    private CallRtcUtils() {
    }

    /** Tells the callee that the caller's invitation failed, so it drops the pending call. */
    public static long stopCall(RTCVideo rtcVideo, CallParams params) {
        return send(rtcVideo, params.getToUser().getUid(), params, "tryNoticeFailCall");
    }

    /** Sends one envelope of msgType about params to uid; returns the engine's message id. */
    public static long send(RTCVideo rtcVideo, String uid, CallParams params, String msgType) {
        JsonData data = JsonData.newMap();
        data.put("roomId", params.getChannelId());
        data.put("callerUid", params.getFromUser().getUid());
        data.put("receiverUid", params.getToUser().getUid());
        data.put("msgType", msgType);
        data.put("content", params.toJson().toString());
        long msgId = rtcVideo.sendUserBinaryMessageOutsideRoom(uid, data.toString().getBytes(StandardCharsets.UTF_8),
                MessageConfig.MessageConfigUnreliableUnordered);
        Logger2.info("call BytedanceRtsManager", "\u5b57\u8282 RTS: " + msgType + ", msgId: " + msgId + ", uid: " + uid);
        return msgId;
    }
}

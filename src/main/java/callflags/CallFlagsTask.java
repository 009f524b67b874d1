/*
 * Builds the intent that opens VoiceCallActivity and starts it from the given context. The intent
 * carries the call parameters, the source tag, the caller flag, a false accept flag and the VIP
 * video call flag.
 */
package callflags;

import android.content.Context;
import android.content.Intent;

import com.obvovik.app.feature.voicecall.activity.VoiceCallActivity;
import com.obvovik.lib_av.datamodel.CallParams;

/**
 * Opens the voice call screen as the caller or the called side, like LaunchVoiceCallTask, and also
 * passes whether the call is a VIP video call.
 */
public final class CallFlagsTask implements Runnable {
    /**
     * This is the public key under which run stores the VIP video flag. The other extras use keys
     * written inline.
     */
    public static final String KEY_BIGNESS_VIP_VIDEO_CALL = "key_chat_call_bigness_vip_video_call";

    private final Context context;
    private final CallParams params;
    private final String from;
    private final boolean isCaller;
    private final boolean bignessVipVideoCall;

    public CallFlagsTask(Context context, CallParams params, String from, boolean isCaller,
            boolean bignessVipVideoCall) {
        this.context = context;
        this.params = params;
        this.from = from;
        this.isCaller = isCaller;
        this.bignessVipVideoCall = bignessVipVideoCall;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context, VoiceCallActivity.class);
        intent.putExtra("key_chat_call_call_param", params);
        intent.putExtra("from", from);
        intent.putExtra("key_chat_call_is_caller", isCaller);
        // This task never opens the screen as an already accepted call.
        intent.putExtra("key_chat_call_is_accept", false);
        intent.putExtra(KEY_BIGNESS_VIP_VIDEO_CALL, bignessVipVideoCall);
        // NEW_TASK lets a context that is not an Activity start the screen. If the call screen is
        // already in the task, CLEAR_TOP removes the activities above it instead of stacking a
        // second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }
}

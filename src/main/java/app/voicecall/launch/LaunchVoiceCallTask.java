/*
 * Runnable that opens the voice-call screen, passing the call parameters, the `from` value and the
 * caller and accept flags as intent extras.
 */
package app.voicecall.launch;

import android.content.Context;
import android.content.Intent;

import com.obvovik.app.feature.voicecall.activity.VoiceCallActivity;
import com.obvovik.lib_av.datamodel.CallParams;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchVoiceCallTask implements Runnable {
    public final Context context;
    public final CallParams params;
    public final String from;
    public final boolean isCaller;
    public final boolean isAccept;

    public LaunchVoiceCallTask(Context context, CallParams callParams, String from, boolean isCaller, boolean isAccept) {
        this.context = context;
        this.params = callParams;
        this.from = from;
        this.isCaller = isCaller;
        this.isAccept = isAccept;
    }

    @Override
    public final void run() {
        Context launchContext = this.context;
        CallParams callParams = this.params;
        String str = this.from;
        boolean caller = this.isCaller;
        boolean accept = this.isAccept;
        // Only context and params are null-checked; `from` may be null and is put as a null extra.
        Intrinsics.checkNotNullParameter(launchContext, "$context");
        Intrinsics.checkNotNullParameter(callParams, "$params");
        Intent intent = new Intent(launchContext, VoiceCallActivity.class);
        intent.putExtra("key_chat_call_call_param", callParams);
        intent.putExtra("from", str);
        intent.putExtra("key_chat_call_is_caller", caller);
        intent.putExtra("key_chat_call_is_accept", accept);
        // 335544320 equals FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP; the new-task flag
        // lets `startActivity` work from a context that is not an Activity.
        intent.addFlags(335544320);
        launchContext.startActivity(intent);
    }
}

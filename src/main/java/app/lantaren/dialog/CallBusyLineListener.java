/*
 * A dialog button handler that declines the incoming call described by the held call parameters.
 * It passes that call's channel, caller id and the reason busy_line to the shared call manager,
 * whatever button index it receives.
 */
package app.lantaren.dialog;

import android.content.DialogInterface;

import app.call.CallManager;

import com.obvovik.lib_av.datamodel.CallParams;

import kotlinx.coroutines.CoroutineScope;

public final class CallBusyLineListener implements DialogInterface.OnClickListener {
    public final CoroutineScope owner;

    public final CallParams callParams;

    public CallBusyLineListener(CoroutineScope owner, CallParams callParams) {
        this.owner = owner;
        this.callParams = callParams;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CallParams params = this.callParams;

        CallManager.Companion companion = CallManager.Companion;
        CallManager.instance.respondCall(params.getRtcChannel(), params.getFuid(), "busy_line");
    }
}

/*
 * A dialog button handler that swaps the head of the shared audio-state queue for a state built
 * from the call parameters' JSON. It then posts an exit event that carries the confirm callback,
 * so the callback runs wherever that event is handled.
 */
package app.lantaren.dialog;

import android.content.DialogInterface;

import com.obvovik.lib_av.AudioStateManager;
import com.obvovik.lib_av.ExitLantaRenScreen2AudioSingleEvent;
import com.obvovik.lib_av.datamodel.CallParams;

import kotlinx.coroutines.CoroutineScope;

public final class ExitLantaRenListener implements DialogInterface.OnClickListener {
    public final CoroutineScope owner;

    public final CallParams callParams;

    public final Runnable onConfirm;

    public ExitLantaRenListener(CoroutineScope owner, CallParams callParams, Runnable onConfirm) {
        this.owner = owner;
        this.callParams = callParams;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CallParams params = this.callParams;
        Runnable onConfirm = this.onConfirm;
        AudioStateManager manager = AudioStateManager.INSTANCE;
        // poll removes the current head before the new state is appended, so a queue holding one
        // entry ends up holding just the new one.
        AudioStateManager.queue.poll();
        AudioStateManager.AudioState state = new AudioStateManager.AudioState(params.toJson());
        AudioStateManager.queue.offer(state);
        (new ExitLantaRenScreen2AudioSingleEvent(onConfirm)).post();
    }
}

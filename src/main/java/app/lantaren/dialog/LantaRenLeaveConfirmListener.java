/*
 * A dialog button handler that replaces the head of the shared audio-state queue with a voice_room
 * state tagged with the channel id. It then runs the optional confirm callback directly rather
 * than posting an event.
 */
package app.lantaren.dialog;

import android.content.DialogInterface;

import com.obvovik.lib_av.AudioStateManager;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Pair;

public final class LantaRenLeaveConfirmListener implements DialogInterface.OnClickListener {

    public final CoroutineScope owner;

    public final String channelId;

    public final Runnable onConfirm;

    public LantaRenLeaveConfirmListener(CoroutineScope owner, String channelId, Runnable onConfirm) {
        this.owner = owner;
        this.channelId = channelId;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String channelId = this.channelId;
        Runnable onConfirm = this.onConfirm;
        AudioStateManager manager = AudioStateManager.INSTANCE;
        AudioStateManager.queue.poll();
        Pair channelPair = new Pair("channelId", channelId);
        Pair[] extras = new Pair[]{channelPair};
        AudioStateManager.AudioState state = new AudioStateManager.AudioState("voice_room", extras);
        AudioStateManager.queue.offer(state);
        // The callback may be null; it runs synchronously after the new state is queued, so it
        // already sees the voice_room entry.
        if (onConfirm != null) {
            onConfirm.run();
        }

    }
}

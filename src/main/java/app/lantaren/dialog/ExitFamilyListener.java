/*
 * A dialog button handler that, unless a stored incoming-call string blocks it, replaces the head
 * of the shared audio-state queue with a state built from the call parameters' JSON. It then posts
 * an exit event that carries the confirm callback. The per-user store, keyed by the user id, is
 * only opened when a user is logged in.
 */
package app.lantaren.dialog;

import android.content.DialogInterface;

import com.tencent.mmkv.MMKV;
import com.obvovik.lib_av.AudioStateManager;
import com.obvovik.lib_av.ExitFamilyScreenActivityEvent;
import com.obvovik.lib_av.datamodel.CallParams;

import kotlinx.coroutines.CoroutineScope;

import mz.i_2;

import userdata.UserData;

public final class ExitFamilyListener implements DialogInterface.OnClickListener {

    public final CoroutineScope owner;

    public final CallParams callParams;

    public final Runnable onConfirm;

    public ExitFamilyListener(CoroutineScope owner, CallParams callParams, Runnable onConfirm) {
        this.owner = owner;
        this.callParams = callParams;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CallParams params = this.callParams;
        Runnable onConfirm = this.onConfirm;
        boolean loggedIn = UserData.instance.isLoggedIn();
        MMKV mmkv = null;
        if (loggedIn) {
            String uid = UserData.instance.uid;
            mmkv = MMKV.mmkvWithID(uid);
        }

        // With no logged-in user there is no store and the string stays null, which always lets
        // the exit go ahead; a missing key reads as an empty string and is then passed to i_2.d0.
        String incomingCall = mmkv != null ? mmkv.getString("key_incoming_call", "") : null;
        boolean shouldExit = incomingCall == null || !i_2.d0(incomingCall);
        if (shouldExit) {
            AudioStateManager manager = AudioStateManager.INSTANCE;
            AudioStateManager.queue.poll();
            AudioStateManager.AudioState state = new AudioStateManager.AudioState(params.toJson());
            AudioStateManager.queue.offer(state);
            (new ExitFamilyScreenActivityEvent(onConfirm)).post();
        }

    }
}

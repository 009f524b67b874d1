/*
 * Completion callback for received voice messages: when playback ends it stops the shared
 * AudioPlayer, then posts a ChatReceiveAudioPlayComplementEvent carrying the message it was built
 * with.
 */
package app.chat.audio;

import android.media.MediaPlayer;

import com.obvovik.app.event.chat.ChatReceiveAudioPlayComplementEvent;

import app.utils.AudioPlayer;
import app.message.AppMessage;

public final class VoicePlayCompletionListener implements MediaPlayer.OnCompletionListener {

    public final AppMessage message;

    public VoicePlayCompletionListener(AppMessage message) {
        this.message = message;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        AppMessage msg = this.message;
        AudioPlayer.SingletonHolder.instance.stop();
        // The event is posted after stop(), so its receivers find the player already idle.
        new ChatReceiveAudioPlayComplementEvent(msg).post();
    }
}

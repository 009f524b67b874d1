/*
 * Completion callback for sent voice messages: when the MediaPlayer finishes, it stops the shared
 * AudioPlayer singleton, and the one stateless INSTANCE is reused.
 */
package app.chat.audio;

import android.media.MediaPlayer;

import app.utils.AudioPlayer;

public final class PlayStopListener implements MediaPlayer.OnCompletionListener {

    public static final PlayStopListener INSTANCE = new PlayStopListener();

    @Override
    public final void onCompletion(MediaPlayer player) {
        // Stopping here resets the shared player, so a later tap on the same path starts a fresh
        // play instead of being treated as a stop.
        AudioPlayer.SingletonHolder.instance.stop();
    }
}

package audiofocus;

import android.media.AudioManager;
import android.media.MediaPlayer;

import app.utils.AudioPlayer;

/** Audio focus listener of the shared voice-message player. */
public final class AudioFocusListeners {
    /**
     * On a lasting focus loss the shared player stops; a transient loss (a notification sound, a
     * short prompt) leaves it playing.
     */
    public static final AudioManager.OnAudioFocusChangeListener changeListener = focusChange -> {
        if (focusChange != AudioManager.AUDIOFOCUS_LOSS) {
            return;
        }
        AudioPlayer player = AudioPlayer.SingletonHolder.instance;
        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (player.playing && mediaPlayer != null) {
            mediaPlayer.stop();
            player.reset();
        }
    };

    private AudioFocusListeners() {
    }
}

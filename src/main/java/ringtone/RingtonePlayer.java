package ringtone;

import android.media.MediaPlayer;

/**
 * The player of the call ringtone while one rings; null otherwise. Whoever stops the ringtone
 * releases the player and clears this.
 */
public final class RingtonePlayer {
    public static MediaPlayer mediaPlayer;

    private RingtonePlayer() {
    }
}

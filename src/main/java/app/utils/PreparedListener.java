package app.utils;

import android.media.MediaPlayer;

/**
 * A {@link MediaPlayer.OnPreparedListener} implementation that starts playback
 * and logs the event.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
  public final AudioPlayer player;
  public final String path;

  public PreparedListener(AudioPlayer player, String path) {
    this.player = player;
    this.path = path;
  }

  @Override
  public final void onPrepared(MediaPlayer mp) {
    // Playback starts here because play() uses prepareAsync, and the player is not ready before
    // this callback.
    this.player.mediaPlayer.start();
    this.player.logEvent("prepared", this.path, "");
  }
}

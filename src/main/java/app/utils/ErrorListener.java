package app.utils;

import android.media.MediaPlayer;

import audiofocus.AudioFocusListeners;

/**
 * A {@link MediaPlayer.OnErrorListener} implementation that logs the error
 * and resets the player state.
 */
public final class ErrorListener implements MediaPlayer.OnErrorListener {
  public final AudioPlayer player;

  public ErrorListener(AudioPlayer player) {
    this.player = player;
  }

  @Override
  public final boolean onError(MediaPlayer mp, int what, int extra) {
    // No path is held here, so the player's current source is logged.
    this.player.logEvent("error", this.player.source, String.format("what=%s, extra=%s", what, extra));
    this.player.reset();
    this.player.audioManager.abandonAudioFocus(AudioFocusListeners.changeListener);
    // Returning false reports the error as unhandled, so MediaPlayer then calls the completion
    // listener.
    return false;
  }
}

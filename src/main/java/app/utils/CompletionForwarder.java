package app.utils;

import android.media.MediaPlayer;

/**
 * A {@link MediaPlayer.OnCompletionListener} implementation that wraps another listener
 * to add state management and logging before forwarding the event.
 */
public final class CompletionForwarder implements MediaPlayer.OnCompletionListener {
  public final AudioPlayer player;
  public final MediaPlayer.OnCompletionListener delegate;
  public final String path;

  /**
   * delegate may be null, in which case only the state reset and the logging happen.
   */
  public CompletionForwarder(AudioPlayer player, MediaPlayer.OnCompletionListener delegate, String path) {
    this.player = player;
    this.delegate = delegate;
    this.path = path;
  }

  @Override
  public final void onCompletion(MediaPlayer mp) {
    // Update internal state first, so a listener that starts the next track keeps its state
    this.player.playing = false;
    // Call the original listener that was provided
    if (delegate != null) {
      delegate.onCompletion(mp);
    }
    // Log the event
    this.player.logEvent("complete", this.path, "");
  }
}

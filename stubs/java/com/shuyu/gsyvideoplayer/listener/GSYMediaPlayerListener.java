// Stand-in for GSYVideoPlayer: the events the shared video manager sends to the player view that owns it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    /** The media is ready to play. */
    void onPrepared();

    /** Playback reached the end of the media. */
    void onAutoCompletion();

    /** Another player took the manager over; this one goes back to idle. */
    void onCompletion();

    /** Decoding or loading failed. */
    void onError(int what, int extra);

    /** Buffering started (MEDIA_INFO_BUFFERING_START) or ended (MEDIA_INFO_BUFFERING_END). */
    void onInfo(int what, int extra);

    /** The decoded picture size is known or changed. */
    void onVideoSizeChanged();
}

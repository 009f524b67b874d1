package analytics;

import androidx.media3.common.DeviceInfo;
import androidx.media3.common.PlaybackParameters;

import androidx.media3.exoplayer.DecoderCounters;

/** Listener of player analytics: playback speed, output device and video decoder changes. */
public interface PlaybackListener {
    void onPlaybackParametersChanged(EventInfo eventInfo, PlaybackParameters playbackParameters);

    void onDeviceInfoChanged(EventInfo eventInfo, DeviceInfo deviceInfo);

    void onVideoEnabled(EventInfo eventInfo, DecoderCounters decoderStats);

    /** When and where in the playback an event happened. */
    final class EventInfo {
        public final long realtimeMs;
        public final int windowIndex;
        public final long positionMs;

        public EventInfo(long realtimeMs, int windowIndex, long positionMs) {
            this.realtimeMs = realtimeMs;
            this.windowIndex = windowIndex;
            this.positionMs = positionMs;
        }
    }
}

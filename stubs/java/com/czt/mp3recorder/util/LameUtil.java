// Stand-in for mp3recorder (com.czt.mp3recorder.util): LameUtil, the entry to the LAME MP3 encoder.
// There is no native encoder here; init checks and keeps the encoder settings in plain Java so that
// recorders calling it run.
package com.czt.mp3recorder.util;

public final class LameUtil {
    private static int inSampleRate;
    private static int inChannels;
    private static int outSampleRate;
    private static int outBitrate;
    private static int quality;

    private LameUtil() {
    }

    /**
     * Sets the encoder up: input rate (Hz) and channel count (1 or 2), output rate (Hz), bit rate
     * (kbit/s) and quality (0 best .. 9 fastest).
     */
    public static synchronized void init(int inSamplerate, int inChannel, int outSamplerate, int outBitrate,
                                         int quality) {
        if (inSamplerate <= 0 || outSamplerate <= 0 || outBitrate <= 0) {
            throw new IllegalArgumentException("rates must be positive");
        }
        if (inChannel != 1 && inChannel != 2) {
            throw new IllegalArgumentException("channels must be 1 or 2: " + inChannel);
        }
        if (quality < 0 || quality > 9) {
            throw new IllegalArgumentException("quality must be 0..9: " + quality);
        }
        LameUtil.inSampleRate = inSamplerate;
        LameUtil.inChannels = inChannel;
        LameUtil.outSampleRate = outSamplerate;
        LameUtil.outBitrate = outBitrate;
        LameUtil.quality = quality;
    }
}

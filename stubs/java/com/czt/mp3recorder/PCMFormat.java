// Stand-in for mp3recorder (com.czt.mp3recorder): PCMFormat, the PCM sample format a recording uses,
// with its size per frame (mono) and its android.media.AudioFormat encoding.
package com.czt.mp3recorder;

import android.media.AudioFormat;

public enum PCMFormat {
    PCM_16BIT(2, AudioFormat.ENCODING_PCM_16BIT);

    private final int bytesPerFrame;
    private final int audioFormat;

    PCMFormat(int bytesPerFrame, int audioFormat) {
        this.bytesPerFrame = bytesPerFrame;
        this.audioFormat = audioFormat;
    }

    public int getBytesPerFrame() {
        return bytesPerFrame;
    }

    public int getAudioFormat() {
        return audioFormat;
    }
}

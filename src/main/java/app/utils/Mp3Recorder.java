/*
 * Records PCM audio and feeds it to an Mp3EncodeThread that writes the output file. start sizes
 * the buffer, then creates the AudioRecord and the encoder thread. It then runs a capture thread
 * that reads into a shared buffer and queues each read as a chunk for the encoder. When the loop
 * ends, the capture thread stops and releases the recorder and sends message 1 to the encoder's
 * handler.
 */
package app.utils;

import android.media.AudioRecord;
import android.os.Handler;

import com.czt.mp3recorder.PCMFormat;
import com.czt.mp3recorder.util.LameUtil;

import mp3encode.Mp3EncodeThread;

import java.io.File;
import java.io.IOException;

public final class Mp3Recorder {
    public static final PCMFormat pcmFormat = PCMFormat.PCM_16BIT;
    public AudioRecord recorder = null;
    public Mp3EncodeThread encoder;
    public File outputFile;
    /**
     * Volatile because start sets it on the caller's thread while the capture thread polls it; a
     * second start while it is true returns at once.
     */
    public volatile boolean recording = false;
    public StopListener stopListener;
    public short[] pcmBuffer;
    public int bufferSize;

    public interface StopListener {
        void onStop();
    }

    public Mp3Recorder(File outputFile) {
        this.outputFile = outputFile;
    }

    public final void start() throws IOException {
        if (this.recording == true) {
            return;
        }
        this.recording = true;
        this.bufferSize = AudioRecord.getMinBufferSize(44100, 16, pcmFormat.getAudioFormat());
        int bytesPerFrame = pcmFormat.getBytesPerFrame();
        int frameSize = this.bufferSize / bytesPerFrame;
        // Round the buffer up to a whole number of 160-frame periods
        if (frameSize % 160 != 0) {
            // Worked example: a minimum of 3584 bytes at 2 bytes per frame is 1792 frames; 1792 %
            // 160 is 32, so it grows to 1920 frames, stored back as 3840 bytes. A size already a
            // multiple of 160 frames keeps the minimum.
            frameSize = (frameSize + (160 - (frameSize % 160))) * bytesPerFrame;
            this.bufferSize = frameSize;
        }
        this.recorder = new AudioRecord(1, 44100, 16, pcmFormat.getAudioFormat(), this.bufferSize);
        this.pcmBuffer = new short[this.bufferSize];
        LameUtil.init(44100, 1, 44100, 32, 2);
        this.encoder = new Mp3EncodeThread(this.outputFile, this.bufferSize);
        this.encoder.start();

        Mp3EncodeThread.EncodeHandler encodeHandler = this.encoder.handler;
        if (encodeHandler == null) {
            // The handler has to exist right after the thread starts, because the recorder's
            // position callbacks are posted to it below.
            throw new IllegalStateException();
        }
        this.recorder.setRecordPositionUpdateListener(this.encoder, encodeHandler);
        this.recorder.setPositionNotificationPeriod(160);
        this.recorder.startRecording();
        new Thread() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(-19);
                double d = 0;
                while (Mp3Recorder.this.recording) {
                    int read = Mp3Recorder.this.recorder.read(Mp3Recorder.this.pcmBuffer, 0, Mp3Recorder.this.bufferSize);
                    if (read > 0) {
                        encoder.chunks.add(new Mp3EncodeThread.Chunk(Mp3Recorder.this.pcmBuffer, read));
                        d = 0;
                        for (int i = 0; i < read; i++) {
                            d += (double) (pcmBuffer[i] * pcmBuffer[i]);
                        }
                        if (read > 0) {
                            Math.sqrt(d / ((double) read));
                        }
                    } else {
                        // A read of zero or less ends the loop only when a stop listener is set;
                        // without one the loop keeps reading until recording turns false.
                        if (Mp3Recorder.this.stopListener != null) {
                            stopListener.onStop();
                            break;
                        }
                    }
                }
                Mp3Recorder.this.recorder.stop();
                Mp3Recorder.this.recorder.release();
                Mp3Recorder.this.recorder = null;
                Handler handler = encoder.handler;
                if (handler == null) {
                    throw new IllegalStateException();
                }
                handler.sendEmptyMessage(1);
            }
        }.start();
    }
}

// Stand-in for mp3recorder (not served): its encoder thread (DataEncodeThread), under the name the
// app's Mp3Recorder uses. The recorder queues PCM chunks in `chunks`; on each periodic position
// notification of the AudioRecord the thread writes the oldest chunk to the output file, and
// message 1 on `handler` writes what is left, closes the file and ends the thread. There is no LAME
// encoder here: the file gets the 16-bit mono samples as they are (little-endian PCM), not MP3.
package mp3encode;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Mp3EncodeThread extends HandlerThread implements AudioRecord.OnRecordPositionUpdateListener {

    /** One read of the recorder: a copy of its first readSize samples. */
    public static final class Chunk {
        public final short[] data;
        public final int readSize;

        public Chunk(short[] data, int readSize) {
            this.data = new short[readSize];
            System.arraycopy(data, 0, this.data, 0, readSize);
            this.readSize = readSize;
        }
    }

    /** Runs on the encoder thread; message 1 finishes the file. */
    public final class EncodeHandler extends Handler {
        EncodeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                while (writeOne() > 0) {
                    // drain
                }
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                getLooper().quit();
            }
        }
    }

    public final List<Chunk> chunks = Collections.synchronizedList(new ArrayList<Chunk>());
    public EncodeHandler handler;
    private final FileOutputStream out;
    private byte[] bytes;

    public Mp3EncodeThread(File file, int bufferSize) throws FileNotFoundException {
        super("Mp3EncodeThread");
        this.out = new FileOutputStream(file);
        this.bytes = new byte[bufferSize * 2];
    }

    /** Starts the thread; its handler is ready when this returns. */
    @Override
    public synchronized void start() {
        super.start();
        handler = new EncodeHandler(getLooper());
    }

    @Override
    public void onMarkerReached(AudioRecord recorder) {
    }

    @Override
    public void onPeriodicNotification(AudioRecord recorder) {
        writeOne();
    }

    /** Writes the oldest queued chunk; returns its sample count, 0 when none was queued. */
    private int writeOne() {
        Chunk chunk;
        synchronized (chunks) {
            if (chunks.isEmpty()) {
                return 0;
            }
            chunk = chunks.remove(0);
        }
        if (bytes.length < chunk.readSize * 2) {
            bytes = new byte[chunk.readSize * 2];
        }
        for (int i = 0; i < chunk.readSize; i++) {
            bytes[2 * i] = (byte) chunk.data[i];
            bytes[2 * i + 1] = (byte) (chunk.data[i] >> 8);
        }
        try {
            out.write(bytes, 0, chunk.readSize * 2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return chunk.readSize;
    }
}

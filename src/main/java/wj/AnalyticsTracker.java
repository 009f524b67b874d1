package wj;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads a compiled nine-patch chunk (the PNG's npTc data as Bitmap.getNinePatchChunk gives it). */
public final class AnalyticsTracker {
    /** The chunk's padding; the ints sit at bytes 12 (left), 16 (right), 20 (top) and 24 (bottom). */
    public static Chunk parseNinePatchChunk(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        return new Chunk(new Rect(buffer.getInt(12), buffer.getInt(20), buffer.getInt(16), buffer.getInt(24)));
    }

    public static final class Chunk {
        public final Rect padding;

        Chunk(Rect padding) {
            this.padding = padding;
        }
    }
}

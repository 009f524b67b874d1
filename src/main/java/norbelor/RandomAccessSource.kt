package norbelor

import java.io.Closeable
import okio.Buffer

/** Reads up to byteCount bytes at position into sink; answers how many it read. */
interface RandomAccessSource : Closeable {
    fun read(sink: Buffer, position: Long, byteCount: Long): Long
}
